/*
 * Routes clicks on the book recommendation screen by the type fixed at construction: 0 checks the
 * form and submits it, 1 closes the screen, and any other value reloads the career list.
 * Submission reads every field from the fragment and checks them in order. The first failing check
 * shows a toast and stops. When all pass, the request result goes to FeedbackBookFetchListener.
 */
package com.selmero.reader.mine.fragment;

import android.text.TextUtils;
import android.view.View;

import com.selmero.reader.fetcher.Book;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.util.Util;

public final class FeedbackBookClickListener implements View.OnClickListener {

    public final int type;
    public final FeedbackBookFragment fragment;

    public FeedbackBookClickListener(FeedbackBookFragment feedbackBookFragment, int i) {
        this.type = i;
        this.fragment = feedbackBookFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Name and author are required and are checked before any other field is read;
                // each missing one gets its own toast.
                String bookName = this.fragment.bookNameItem.getEditTxt();
                if (TextUtils.isEmpty(bookName)) {
                    PluginRely.showToast("请输入书籍名称");
                    return;
                }
                String author = this.fragment.bookAuthorItem.getEditTxt();
                if (TextUtils.isEmpty(author)) {
                    PluginRely.showToast("请输入作者信息");
                    return;
                }
                String isbn = this.fragment.isbnItem.getEditTxt();
                String publisher = this.fragment.bookPublishItem.getEditTxt();
                String recommend = this.fragment.recommendInput.getText().toString();
                String realName = this.fragment.userItem.getEditTxt();
                String phone = this.fragment.userPhoneItem.getEditTxt();
                // ISBN and phone are optional and are checked only when filled. The first failing
                // check wins, so a bad ISBN hides a bad phone number.
                if (!TextUtils.isEmpty(isbn) && !Util.isValidISBN(isbn)) {
                    PluginRely.showToast("ISBN格式错误，请检查您的输入");
                } else if (!TextUtils.isEmpty(phone) && !Util.isPhoneNumber(phone)) {
                    PluginRely.showToast("请输入正确手机号");
                } else if (TextUtils.isEmpty(recommend) || recommend.length() >= 10) {
                    this.fragment.showProgressDialog("提交中");
                    // The progress dialog shown above is hidden by FeedbackBookFetchListener on
                    // either outcome. realName is handed to it so it can store the name on the
                    // current user.
                    Book.userBookRecommend(10, isbn, null, bookName, author, publisher, recommend, realName, phone, this.fragment.careerName, new FeedbackBookFetchListener(this.fragment, realName));
                } else {
                    PluginRely.showToast("推荐语最少10个字符、最多1000字符 ");
                }
                return;
            case 1:
                this.fragment.finish();
                return;
            default:
                // Any type other than 0 or 1 reaches here.
                this.fragment.loadCareers(1);
                return;
        }
    }
}
