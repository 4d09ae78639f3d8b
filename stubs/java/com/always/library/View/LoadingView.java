package com.always.library.View;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for com.always.library's LoadingView: holds a content view in a frame together with a
 * loading view and an error view, and shows one of them.
 */
public class LoadingView {
    private final View content;
    private final FrameLayout frame;
    private final ProgressBar loading;
    private final TextView error;

    /**
     * Told when the error view is tapped; without one, the tap hides the error view.
     */
    public interface LayoutUIListener {
        void onErrorClick();
    }

    public LoadingView(Context context, View content) {
        this.content = content;
        frame = new FrameLayout(context);
        loading = new ProgressBar(context);
        error = new TextView(context);
        error.setText("加载失败，点击重试");
        error.setGravity(Gravity.CENTER);
    }

    public FrameLayout attchView() {
        frame.addView(content);
        frame.addView(loading, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        frame.addView(error, new FrameLayout.LayoutParams(-1, -1));
        hideLoadingLayout();
        return frame;
    }

    public void showLoadingLayout() {
        show(loading);
    }

    public void hideLoadingLayout() {
        show(content);
    }

    public void showErrorLayout(final LayoutUIListener listener) {
        show(error);
        error.setOnClickListener(v -> {
            if (listener != null) {
                listener.onErrorClick();
            } else {
                hideLoadingLayout();
            }
        });
    }

    private void show(View shown) {
        content.setVisibility(shown == content ? View.VISIBLE : View.GONE);
        loading.setVisibility(shown == loading ? View.VISIBLE : View.GONE);
        error.setVisibility(shown == error ? View.VISIBLE : View.GONE);
    }
}
