/*
 * Turns markdown text into a commonmark Document tree in two passes. parse splits the text into
 * lines and feeds each one to processLine, which walks the stack of open block parsers and lets
 * each one continue or not. It then asks the factories for new blocks, closes blocks that no
 * longer match and hands the rest of the line to the innermost block. The line position lives in
 * shared fields (index, column, nextNonSpace, indent, blank) that block parsers read back through
 * the ParserState accessors. After the last line every block is closed, and only then are inlines
 * parsed, using link reference definitions gathered from closed paragraphs.
 */
package markdown;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BlockParser implements org.commonmark.parser.block.ParserState {
    /**
     * Maps each supported block node class to the factory that starts it; the map is built once in
     * the static block and is read-only afterwards.
     */
    private static final Map<Class<? extends org.commonmark.node.Block>, org.commonmark.parser.block.BlockParserFactory> BLOCK_PARSER_FACTORIES;
    /**
     * The seven block types in a fixed order, which the LinkedHashSet keeps when iterated.
     */
    private static final Set<Class<? extends org.commonmark.node.Block>> BLOCK_PARSER_TYPES = new LinkedHashSet(Arrays.asList(org.commonmark.node.BlockQuote.class, org.commonmark.node.Heading.class, org.commonmark.node.FencedCodeBlock.class, org.commonmark.node.HtmlBlock.class, org.commonmark.node.ThematicBreak.class, org.commonmark.node.ListBlock.class, org.commonmark.node.IndentedCodeBlock.class));
    /**
     * Every block parser opened and not discarded, in opening order; postProcess parses inlines in
     * this order.
     */
    private Set<org.commonmark.parser.block.BlockParser> allBlocks = new LinkedHashSet();
    private final List<org.commonmark.parser.block.BlockParserFactory> blockParserFactories;
    private boolean blank;
    private final ParagraphParser documentBlock;
    private final org.commonmark.parser.InlineParserFactory inlineParserFactory;
    /**
     * The current line with NUL characters replaced. index is a char offset into it, while column
     * counts visual columns with tabs expanded to the next multiple of 4.
     */
    private CharSequence input;
    private int column = 0;
    private int index = 0;
    private int indent = 0;
    /**
     * Link reference definitions by label; for any label, the first definition seen is kept.
     */
    private final Map<String, org.commonmark.node.LinkReferenceDefinition> linkReferences = new LinkedHashMap();
    private int nextColumn = 0;
    private int nextNonSpace = 0;
    /**
     * Stack of open blocks, with the root at position 0 and the innermost, active block at the
     * end.
     */
    private List<org.commonmark.parser.block.BlockParser> openBlocks = new ArrayList();
    /**
     * True after advanceToColumn has stopped inside a tab, so addLine must turn the rest of that
     * tab into spaces.
     */
    private boolean partiallyConsumed;
    private final List<org.commonmark.parser.delimiter.DelimiterProcessor> postProcessors;

    static {
        Map<Class<? extends org.commonmark.node.Block>, org.commonmark.parser.block.BlockParserFactory> map = new HashMap<>();
        map.put(org.commonmark.node.BlockQuote.class, new BlockQuoteParser.BlockQuoteParserFactory());
        map.put(org.commonmark.node.Heading.class, new HeadingParser.Factory());
        map.put(org.commonmark.node.FencedCodeBlock.class, new FencedCodeBlockParser.Factory());
        map.put(org.commonmark.node.HtmlBlock.class, new HtmlBlockParser.Factory());
        map.put(org.commonmark.node.ThematicBreak.class, new ThematicBreakParser.Factory());
        map.put(org.commonmark.node.ListBlock.class, new ListBlockParser.Factory());
        map.put(org.commonmark.node.IndentedCodeBlock.class, new IndentedCodeBlockParser.Factory());
        BLOCK_PARSER_FACTORIES = Collections.unmodifiableMap(map);
    }

    /**
     * The root ParagraphParser is pushed first and stays at the bottom of the open stack while
     * lines are processed; its block is the Document that parse returns.
     */
    public BlockParser(List<org.commonmark.parser.block.BlockParserFactory> blockParserFactories, org.commonmark.parser.InlineParserFactory inlineParserFactory, List<org.commonmark.parser.delimiter.DelimiterProcessor> postProcessors) {
        this.blockParserFactories = blockParserFactories;
        this.inlineParserFactory = inlineParserFactory;
        this.postProcessors = postProcessors;
        ParagraphParser paragraphParser = new ParagraphParser();
        this.documentBlock = paragraphParser;
        addBlock(paragraphParser);
    }

    private void addBlock(org.commonmark.parser.block.BlockParser block) {
        this.openBlocks.add(block);
        this.allBlocks.add(block);
    }

    // Closes open blocks until one can contain the child, then opens the child
    private <T extends org.commonmark.parser.block.BlockParser> T addChild(T child) {
        // The loop stops at the latest at the root ParagraphParser, whose canContain always
        // returns true.
        while (!getActiveBlockParser().canContain(child.getBlock())) {
            closeBlock(getActiveBlockParser());
        }
        getActiveBlockParser().getBlock().appendChild(child.getBlock());
        addBlock(child);
        return child;
    }

    private void collectReferences(ParagraphBlock paragraphBlock) {
        for (org.commonmark.node.LinkReferenceDefinition def : paragraphBlock.getDefinitions()) {
            // Each definition node is placed before the paragraph node in the tree, and a label
            // that is already present keeps its first definition.
            paragraphBlock.getBlock().insertBefore(def);
            String label = def.getLabel();
            if (!this.linkReferences.containsKey(label)) {
                this.linkReferences.put(label, def);
            }
        }
    }

    /**
     * Passes the unconsumed part of the current line to the innermost open block.
     */
    private void addLine() {
        CharSequence content;
        if (this.partiallyConsumed) {
            // A tab was only partly consumed: replace its remainder with spaces
            CharSequence rest = this.input.subSequence(this.index + 1, this.input.length());
            int columnsToNextTabStop = org.commonmark.internal.util.Parsing.columnsToNextTabStop(this.column);
            StringBuilder spaces = new StringBuilder(columnsToNextTabStop + rest.length());
            for (int i = 0; i < columnsToNextTabStop; i++) {
                spaces.append(' ');
            }
            spaces.append(rest);
            content = spaces.toString();
        } else {
            CharSequence line = this.input;
            // With no partial tab, the content is simply the rest of the line from the current
            // index.
            content = line.subSequence(this.index, line.length());
        }
        getActiveBlockParser().addLine(org.commonmark.parser.SourceLine.of(content, null));
    }

    private void advance() {
        // Precondition: index is below the input length. A tab moves one char but jumps column to
        // the next tab stop; any other char moves both by one.
        if (this.input.charAt(this.index) == '\t') {
            this.index++;
            this.column += org.commonmark.internal.util.Parsing.columnsToNextTabStop(this.column);
            return;
        }
        this.index++;
        this.column++;
    }

    public static List<org.commonmark.parser.block.BlockParserFactory> createBlockParserFactories(List<org.commonmark.parser.block.BlockParserFactory> coreFactories, Set<Class<? extends org.commonmark.node.Block>> enabledBlockTypes) {
        // Core factories come first, so tryBlockStarts tries them before the enabled ones. Enabled
        // types follow in the set's iteration order, and a class absent from
        // BLOCK_PARSER_FACTORIES adds a null entry.
        List<org.commonmark.parser.block.BlockParserFactory> list = new ArrayList<>();
        list.addAll(coreFactories);
        for (Class<? extends org.commonmark.node.Block> cls : enabledBlockTypes) {
            list.add(BLOCK_PARSER_FACTORIES.get(cls));
        }
        return list;
    }

    private void removeLastBlock() {
        List<org.commonmark.parser.block.BlockParser> list = this.openBlocks;
        list.remove(list.size() - 1);
    }

    private void closeBlock(org.commonmark.parser.block.BlockParser block) {
        // A block leaves the open stack only when it is the innermost one. A ParagraphBlock hands
        // its reference definitions to collectReferences before its own closeBlock runs.
        if (getActiveBlockParser() == block) {
            removeLastBlock();
        }
        if (block instanceof ParagraphBlock) {
            collectReferences((ParagraphBlock) block);
        }
        block.closeBlock();
    }

    private org.commonmark.node.Document finalizeDocument() {
        // Closing every block before postProcess means all paragraphs have given up their
        // reference definitions before any inline parsing looks them up.
        closeBlocks(this.openBlocks);
        postProcess();
        return this.documentBlock.getBlock();
    }

    private void closeBlocks(List<org.commonmark.parser.block.BlockParser> blocks) {
        // Innermost first, so each block is the active one when it is closed and is popped from
        // the stack.
        for (int i = blocks.size() - 1; i >= 0; i--) {
            closeBlock(blocks.get(i));
        }
    }

    private BlockParserState tryBlockStarts(org.commonmark.parser.block.BlockParser block) {
        // Factories are tried in list order, and the first result that is a BlockParserState wins.
        // Any other result, including BlockStart.none(), counts as no start, and the next factory
        // is tried.
        for (org.commonmark.parser.block.BlockParserFactory blockParserFactory : this.blockParserFactories) {
            org.commonmark.parser.block.BlockStart result = blockParserFactory.tryStart(this, new ParagraphContent(block));
            if (result instanceof BlockParserState) {
                return (BlockParserState) result;
            }
        }
        return null;
    }

    private void findNextNonSpace() {
        int idx = this.index;
        int col = this.column;
        // blank starts true and stays true only when the scan reaches the end, that is when the
        // rest of the line is empty or only spaces and tabs.
        this.blank = true;
        int length = this.input.length();
        while (idx < length) {
            char c = this.input.charAt(idx);
            if (c == ' ') {
                idx++;
                col++;
            } else if (c != '\t') {
                this.blank = false;
                break;
            } else {
                // Tabs advance to the next multiple of 4
                idx++;
                col += 4 - (col % 4);
            }
        }
        // Example: from index 0, column 0 on " \tx", the space gives column 1 and the tab moves to
        // column 4. The scan stops at 'x' with nextNonSpace 2, nextColumn 4 and indent 4.
        this.nextNonSpace = idx;
        this.nextColumn = col;
        this.indent = col - this.column;
    }

    public static Set<Class<? extends org.commonmark.node.Block>> getBlockParserTypes() {
        return BLOCK_PARSER_TYPES;
    }

    private void processLine(CharSequence ln) {
        org.commonmark.parser.block.BlockParser container;
        // NUL characters are replaced by U+FFFD before any parser reads the line, and the position
        // state is reset for the new line.
        this.input = ln.toString().replace('\0', '\uFFFD');
        this.index = 0;
        this.column = 0;
        this.partiallyConsumed = false;
        boolean allClosed = true;
        org.commonmark.parser.block.BlockContinue result = null;
        // matches counts the root plus each open child that accepts the line; the loop starts
        // after the root, which counts as matched from the outset.
        int matches = 1;
        Iterator<org.commonmark.parser.block.BlockParser> it = this.openBlocks.subList(1, this.openBlocks.size()).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            container = it.next();
            findNextNonSpace();
            result = container.tryContinue(this);
            if (result instanceof BlockStartResult) {
                BlockStartResult blueprint = (BlockStartResult) result;
                // A finished continuation closes that block, and the line is consumed with nothing
                // else done to it.
                if (blueprint.isFinished()) {
                    closeBlock(container);
                    return;
                }
                // An index target takes precedence over a column target; with neither set, the
                // position stays where it is.
                if (blueprint.getIndex() != -1) {
                    advanceToIndex(blueprint.getIndex());
                } else if (blueprint.getColumn() != -1) {
                    advanceToColumn(blueprint.getColumn());
                }
                matches++;
            } else {
                // The first block that does not return a BlockStartResult ends the walk; it and
                // every block after it are unmatched.
                break;
            }
        }
        // Copied because closing blocks later changes openBlocks. container2 is the deepest
        // matched block, and new blocks attach under it.
        List<org.commonmark.parser.block.BlockParser> unmatchedBlocks = new ArrayList<>(this.openBlocks.subList(matches, this.openBlocks.size()));
        org.commonmark.parser.block.BlockParser container2 = this.openBlocks.get(matches - 1);
        if (!unmatchedBlocks.isEmpty()) {
            allClosed = false;
        }
        // Block starts are only tried under a paragraph node or under a container.
        boolean maybeLazy = container2.getBlock() instanceof org.commonmark.node.Paragraph ? true : container2.isContainer();
        while (maybeLazy) {
            findNextNonSpace();
            // Blank lines start nothing new, and neither do lines indented less than a code block
            // for which Characters.isLetter holds.
            if (isBlank() || (this.indent < org.commonmark.internal.util.Parsing.CODE_BLOCK_INDENT && org.commonmark.text.Characters.isLetter(this.input, this.nextNonSpace))) {
                advanceToIndex(this.nextNonSpace);
                break;
            } else {
                BlockParserState blockStart = tryBlockStarts(container2);
                if (blockStart == null) {
                    advanceToIndex(this.nextNonSpace);
                    break;
                }
                // Unmatched blocks are closed only once, just before the first new block is added,
                // so a line that starts nothing can still continue them lazily.
                if (!allClosed) {
                    closeBlocks(unmatchedBlocks);
                    allClosed = true;
                }
                if (blockStart.getIndex() != -1) {
                    advanceToIndex(blockStart.getIndex());
                } else if (blockStart.getColumn() != -1) {
                    advanceToColumn(blockStart.getColumn());
                }
                // Set through replaceActiveBlockParser: the active block is discarded and the new
                // blocks take its place.
                if (blockStart.isBlankLineAfter()) {
                    discardLastBlock();
                }
                // Each new block nests in the one before it. If the last one is a container, the
                // loop tries further starts on the rest of the line, such as a quote inside a
                // quote.
                org.commonmark.parser.block.BlockParser[] blocks = blockStart.getBlocks();
                int i = 0;
                int length = blocks.length;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    container2 = addChild(blocks[i]);
                    maybeLazy = container2.isContainer();
                    i++;
                }
            }
        }
        // The line continues the innermost block lazily only when unmatched blocks remain, the
        // line is not blank and that block allows lazy continuation lines; otherwise the unmatched
        // blocks close first.
        if (allClosed || isBlank() || !getActiveBlockParser().canHaveLazyContinuationLines()) {
            // Unmatched blocks that no block start has already closed are closed now.
            if (!allClosed) {
                closeBlocks(unmatchedBlocks);
            }
            // A container whose isContainer() is false takes the line directly. Otherwise non-blank text
            // opens a new paragraph and a blank line is dropped.
            if (!container2.isContainer()) {
                addLine();
            } else if (!isBlank()) {
                addChild(new ParagraphBlock());
                addLine();
            }
        } else {
            // Lazy continuation line
            addLine();
        }
    }

    private void discardLastBlock() {
        // Order matters here. References are collected while the node is still linked, because
        // collectReferences inserts definitions before it, and only then is the node unlinked.
        // Removing the parser from allBlocks keeps it out of inline parsing.
        org.commonmark.parser.block.BlockParser lastBlock = getActiveBlockParser();
        removeLastBlock();
        this.allBlocks.remove(lastBlock);
        if (lastBlock instanceof ParagraphBlock) {
            collectReferences((ParagraphBlock) lastBlock);
        }
        lastBlock.getBlock().unlink();
    }

    private void postProcess() {
        // One inline parser serves all blocks and sees every link reference gathered while blocks
        // were closed.
        org.commonmark.parser.InlineParser inlineParser = this.inlineParserFactory.create(new LinkReferenceMap(this.postProcessors, this.linkReferences));
        for (org.commonmark.parser.block.BlockParser block : this.allBlocks) {
            block.parseInlines(inlineParser);
        }
    }

    /**
     * Moves to a visual column and may stop partway into a tab. Example on "\tfoo" with target
     * column 2: advancing over the tab gives index 1 and column 4, which overshoots. So index
     * steps back to 0, column becomes 2, and addLine later rebuilds the line as two spaces plus
     * "foo".
     */
    private void advanceToColumn(int newColumn) {
        // If the target lies at or past the precomputed first non-space column, jump there at once
        // instead of stepping through the whitespace.
        int nextCol = this.nextColumn;
        if (newColumn >= nextCol) {
            this.index = this.nextNonSpace;
            this.column = nextCol;
        }
        int length = this.input.length();
        while (true) {
            int col = this.column;
            if (col < newColumn && this.index != length) {
                advance();
            } else if (col <= newColumn) {
                this.partiallyConsumed = false;
                return;
            } else {
                // Stopped inside a tab
                this.index--;
                this.column = newColumn;
                this.partiallyConsumed = true;
                return;
            }
        }
    }

    private void advanceToIndex(int newIndex) {
        int nonSpace = this.nextNonSpace;
        // Same shortcut as advanceToColumn; because only whole chars are consumed, no tab is left
        // partly used.
        if (newIndex >= nonSpace) {
            this.index = nonSpace;
            this.column = this.nextColumn;
        }
        int length = this.input.length();
        while (this.index < newIndex && this.index != length) {
            advance();
        }
        this.partiallyConsumed = false;
    }

    /**
     * Block parsers read the line state through these accessors; getActiveBlockParser is the
     * innermost open block.
     */
    @Override
    public org.commonmark.parser.SourceLine getLine() {
        // Builds a new SourceLine over the current input on each call, with no source span.
        return org.commonmark.parser.SourceLine.of(this.input, null);
    }

    @Override
    public int getIndent() {
        return this.indent;
    }

    @Override
    public int getColumn() {
        return this.column;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public int getNextNonSpaceIndex() {
        return this.nextNonSpace;
    }

    @Override
    public boolean isBlank() {
        return this.blank;
    }

    @Override
    public org.commonmark.parser.block.BlockParser getActiveBlockParser() {
        List<org.commonmark.parser.block.BlockParser> list = this.openBlocks;
        // Reads the top of the open stack, which must not be empty.
        return list.get(list.size() - 1);
    }

    /**
     * Passed to factories so they can see the block the line is being matched under and, when that
     * block is a ParagraphBlock with text, its content so far.
     */
    private static class ParagraphContent implements org.commonmark.parser.block.MatchedBlockParser {
        private final org.commonmark.parser.block.BlockParser block;

        public ParagraphContent(org.commonmark.parser.block.BlockParser block) {
            this.block = block;
        }

        @Override
        public CharSequence getParagraphContent() {
            if (this.block instanceof ParagraphBlock) {
                CharSequence content = ((ParagraphBlock) this.block).getContent();
                // Empty paragraph content is reported as null, just as for any block that is not a
                // ParagraphBlock.
                if (content.length() == 0) {
                    return null;
                }
                return content;
            }
            return null;
        }

        @Override
        public org.commonmark.parser.block.BlockParser getMatchedBlockParser() {
            return this.block;
        }
    }

    /**
     * Parses the whole text and returns the root block once every block is closed.
     */
    public org.commonmark.node.Document parse(String text) {
        int lineStart = 0;
        while (true) {
            // findLineBreak returns the next '\n' or '\r' at or after lineStart, or -1 if there is
            // none; each line is passed without its break character.
            int newLineIndex = org.commonmark.text.Characters.findLineBreak(text, lineStart);
            if (newLineIndex == -1) {
                break;
            }
            processLine(text.substring(lineStart, newLineIndex));
            lineStart = newLineIndex + 1;
            // Treat "\r\n" as a single line break
            if (lineStart < text.length() && text.charAt(newLineIndex) == '\r' && text.charAt(lineStart) == '\n') {
                newLineIndex += 2;
                lineStart = newLineIndex;
            }
        }
        // A trailing remainder is processed only if the text is non-empty and either has no break
        // or has text after its last break. So "a\n" yields one line, and "a\r\nb" yields "a" and
        // "b". Empty text processes no lines and returns an empty Document.
        if (text.length() > 0 && (lineStart == 0 || lineStart < text.length())) {
            processLine(text.substring(lineStart));
        }
        return finalizeDocument();
    }
}
