package com.alnelin.movie.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnelin.R;
import com.alnelin.movie.util.ToastUtils;

/**
 * Comment box for an article: a text field and a send button. Sending clears and closes the box;
 * an empty text only shows a hint.
 */
public class ArticleCommentPop extends BasePopupWindow {

    EditText mEtComment;
    TextView mTvCommit;

    public ArticleCommentPop(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_article_comment, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    void onCommitClick(View view) {
        String text = mEtComment.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(getContext(), getContext().getString(R.string.comment_empty));
            return;
        }
        mEtComment.setText("");
        dismiss();
    }
}
