/*
 * Shows one walkthrough page built from resource ids passed as arguments. newInstance packs the
 * page number, details text, title text and image into a Bundle. onCreateView reads them back,
 * sets the image and hides the intro text on every page after the first. It then either shows the
 * title and details or, when both are 0, lets the image fill the parent.
 */
package app.walkthrough;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import nz.co.zenteto.R;

public class WalkthroughFragment extends Fragment {

    /**
     * These are filled from the arguments only in onCreateView; until then all four fields hold 0.
     */
    private int pageRes;
    private int detailsRes;
    private int imageRes;
    private int titleRes;

    /**
     * The parameter order is page, details, title, image, which differs from the order the keys
     * are written; callers must pass title before image.
     */
    public static WalkthroughFragment newInstance(int page, int details, int title, int image) {
        WalkthroughFragment fragment = new WalkthroughFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putInt("details", details);
        args.putInt("image", image);
        args.putInt("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns 0 before onCreateView has run, the same value as the first page.
     */
    public int getPage() {
        return pageRes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.walkthrough_fragment, container, false);
        detailsRes = getArguments().getInt("details");
        imageRes = getArguments().getInt("image");
        titleRes = getArguments().getInt("title");
        pageRes = getArguments().getInt("page");
        // INVISIBLE keeps the intro text's space in the layout, so pages after page 0 keep the
        // same positions as the first page.
        if (getPage() > 0) {
            layout.findViewById(R.id.tvIntro).setVisibility(View.INVISIBLE);
        }
        ImageView imageView = layout.findViewById(R.id.ivWalkthroughPage);
        imageView.setImageResource(imageRes);
        // 0 is not a valid resource id, so a page built with details 0 and title 0 is image-only.
        // Only the case where both are 0 takes this branch.
        if (detailsRes == 0 && titleRes == 0) {
            layout.findViewById(R.id.ivDetails).setVisibility(View.GONE);
            layout.findViewById(R.id.tvTitle).setVisibility(View.GONE);
            // New params replace the ones from the XML, dropping any constraints, so the image
            // spans the whole parent in both directions. This requires the image's parent to be a
            // ConstraintLayout.
            imageView.setLayoutParams(new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
            ));
        } else {
            ((TextView) layout.findViewById(R.id.ivDetails)).setMovementMethod(new ScrollingMovementMethod());
            ((TextView) layout.findViewById(R.id.ivDetails)).setText(detailsRes);
            ((TextView) layout.findViewById(R.id.tvTitle)).setText(titleRes);

        }
        return layout;
    }
}
