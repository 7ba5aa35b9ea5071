/*
 * Binds one comment to a recycled list row. The edit button and its info text appear only when the
 * comment's user id equals the id stored in AppPrefs. The date, the rating icon and the text
 * chosen by CommentLanguageResolver are set next. Optional expansion panels show the
 * original-language text and an English version for the comment, and likewise for any reply. Each
 * panel is hidden first and shown again through setupPanel only when its condition holds. Taps on
 * the edit button go to the CommentClickListener given at construction.
 */
package comments.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.takeiteasy.materialexpansionpanel.panel.MaterialExpansionPanelView;

import app.comment.data.CommentLanguageResolver;
import app.binding.CommentRowBinding;
import app.config.AppPrefs;
import app.config.LanguageUtil;
import language.Language;

import nz.co.zenteto.R;
import nz.co.zenteto.app_component.profile.comment.Comment;

import app.context.DateExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CommentViewHolder extends RecyclerView.ViewHolder {

    private final CommentRowBinding binding;

    private final CommentClickListener listener;

    public CommentViewHolder(CommentRowBinding binding, CommentClickListener commentRowClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = commentRowClickListener;
    }

    public final void bind(final Comment comment) {
        // Both views are set on every bind, in both branches, because a recycled row may still
        // show the state left by a different comment.
        if (comment.getUserId() == AppPrefs.getUserId(this.binding.getRoot().getContext())) {
            this.binding.btEdit.setVisibility(View.VISIBLE);
            this.binding.tvUserCommentInfo.setVisibility(View.VISIBLE);
        } else {
            this.binding.btEdit.setVisibility(View.GONE);
            this.binding.tvUserCommentInfo.setVisibility(View.GONE);
        }

        // A null date shows as an empty string rather than leaving the previous row's date in
        // place.
        this.binding.tvDate.setText(comment.getDate() == null ? "" : DateExtensionsKt.formatUtcDate(comment.getDate()));

        // Установить рейтинг
        switch (comment.getRating()) {
            // Ratings -1, 0 and 1 map to their own icons; any other value falls to the default
            // drawable.
            case -1:
                binding.ivRating.setImageResource(R.drawable.ic_rating_negative);
                break;
            case 0:
                binding.ivRating.setImageResource(R.drawable.ic_rating_neutral);
                break;
            case 1:
                binding.ivRating.setImageResource(R.drawable.ic_rating_positive);
                break;
            default:
                binding.ivRating.setImageResource(R.drawable.rating_neutral);
                break;
        }

        // The resolver is built once per bind and supplies every text shown below: displayed,
        // original, English and reply variants.
        CommentLanguageResolver commentLanguages = comment.resolveLanguages(new LanguageUtil(binding.getRoot().getContext()));
        binding.tvComment.setText(commentLanguages.getTextOrFallback());
        // Both panels start hidden so a recycled row never keeps a panel from an earlier comment;
        // the checks below reopen only the ones that apply.
        binding.translationExpansionPanel.setVisibility(View.GONE);
        binding.englishExpansionPanel.setVisibility(View.GONE);
        String orig = commentLanguages.getOriginalText();

        // Переводим ли мы текст коммента?
        if (orig != null && !Intrinsics.areEqual(orig, commentLanguages.getTextOrFallback())) {
            // Настройка и отображение панели
            MaterialExpansionPanelView translationPanel = binding.translationExpansionPanel;
            // Reached only when an original text exists and differs from the displayed text. The
            // title names the original language, and the panel body holds the original text.
            String translatedTitle = binding.getRoot().getContext().getString(R.string.translated, LanguageUtil.Companion.getLanguageName(comment.getOriginalLanguage()));
            setupPanel(translationPanel, translatedTitle, orig);
        }

        // Переводим ли текст на английский?
        if (commentLanguages.hasEnglishTranslation()) {
            // Настройка и отображение панели
            MaterialExpansionPanelView englishPanel = binding.englishExpansionPanel;
            String englishTitle = binding.getRoot().getContext().getString(R.string.show_eng);
            // The English panel's body is the EN text taken from the resolver, whatever language
            // is displayed above it.
            setupPanel(englishPanel, englishTitle, commentLanguages.getTextForLanguage(Language.EN));
        }

        // Скрываем весь wrapperReply
        binding.wrapperReply.setVisibility(View.GONE);
        // A null reply keeps the whole reply wrapper hidden. A non-null reply shows the wrapper
        // with both reply panels reset to hidden first.
        String replyTextOrFallback = commentLanguages.getReplyText();

        // Есть ли ответ?
        if (replyTextOrFallback != null) {
            binding.wrapperReply.setVisibility(View.VISIBLE);
            binding.translationReplyExpansionPanel.setVisibility(View.GONE);
            binding.englishReplyExpansionPanel.setVisibility(View.GONE);
            binding.tvReply.setText(replyTextOrFallback);

            // Переводим ли текст ответа?
            String replyOrig = commentLanguages.getOriginalReplyText();
            // The same rule as for the comment, applied to the reply: show the original only when
            // it exists and differs from the displayed reply.
            if (replyOrig != null && !Intrinsics.areEqual(replyOrig, replyTextOrFallback)) {
                // Настройка и отображение панели
                MaterialExpansionPanelView replyTranslationPanel = binding.translationReplyExpansionPanel;
                String str = binding.getRoot().getContext().getString(R.string.translated, LanguageUtil.Companion.getLanguageName(comment.getReplyOriginalLanguage()));
                setupPanel(replyTranslationPanel, str, replyOrig);
            }

            // Переводим ли текст ответа на английский?
            if (commentLanguages.isReplyTranslated()) {
                // Настройка и отображение панели
                MaterialExpansionPanelView replyEnglishPanel = binding.englishReplyExpansionPanel;
                String str = binding.getRoot().getContext().getString(R.string.show_eng);
                setupPanel(replyEnglishPanel, str, commentLanguages.getReplyTextForLanguage(Language.EN));
            }
        }

        // The listener is set on the edit button only, not on the row. Rebinding replaces it, so
        // the lambda always captures the comment bound last.
        binding.btEdit.setOnClickListener(view -> onRowClick(CommentViewHolder.this, comment, view));
    }

    /**
     * The clicked view is ignored; only the captured comment is forwarded.
     */
    private static final void onRowClick(CommentViewHolder holder, Comment comment, View v) {
        holder.listener.onCommentClick(comment);
    }

    /**
     * The second argument becomes the panel title and the third its body text. Each panel is shown
     * collapsed, without animation, and with a toggle indicator.
     */
    private void setupPanel(MaterialExpansionPanelView panelView,
                            String text,
                            String title) {
        panelView.setVisibility(View.VISIBLE);
        panelView.enableToggle();
        panelView.setAnimated(false);
        panelView.collapse();
        panelView.showIndicator();
        panelView.setTitle(text);
        panelView.setContentText(title);
    }
}
