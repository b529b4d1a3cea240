// Host stand-in (see the class comment below): part of the reading app that loads this plug-in.
package com.selmero.reader.mvp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selmero.reader.router.Router;

/**
 * Host stand-in: the base of every plug-in page. An androidx Fragment that forwards its lifecycle
 * to its presenter and asks the host activity to open and close pages.
 */
public class BaseFragment<P extends FragmentPresenter> extends Fragment implements BaseView {
    protected P mPresenter;
    private Handler handler;
    private ProgressDialog progressDialog;
    /** Set by the host: the page that asked for this one, and under which request code. */
    public BaseFragment<?> resultTarget;
    public int requestCode = -1;
    public int resultCode = Activity.RESULT_CANCELED;
    public Intent resultData;

    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    public P getPresenter() {
        return mPresenter;
    }

    /** The host hands pages an Activity as their context. */
    @Override
    public Activity getContext() {
        return getActivity();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = getView();
        return view == null ? null : (T) view.findViewById(id);
    }

    public String getPageTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPresenter != null) {
            mPresenter.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgressDialog();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /** Called on the asking page when a page opened for a result closes. */
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
    }

    public void setResult(int resultCode) {
        setResult(resultCode, null);
    }

    public void setResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    public void finish() {
        Activity activity = getActivity();
        if (activity instanceof IBaseActivity) {
            ((IBaseActivity) activity).finishFragment(this);
        } else if (activity != null) {
            activity.finish();
        }
    }

    public void closeThis() {
        finish();
    }

    public boolean onBackPress() {
        return false;
    }

    public boolean enableScrollRight() {
        return true;
    }

    protected int onCreateAnimation(boolean enter) {
        return 0;
    }

    public boolean getIsImmersive() {
        return false;
    }

    /** True while the page is on screen. */
    public boolean isShowing() {
        return isResumed() && isVisible();
    }

    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), this::handleMessage);
        }
        return handler;
    }

    public boolean handleMessage(Message msg) {
        return false;
    }

    public void showProgressDialog(String text) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
        }
        progressDialog.setMessage(text == null ? "" : text);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean isShowProgressDialog() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public CustomFragmentManager getCustomFragmentManager() {
        return new CustomFragmentManager(this);
    }

    /** Opens pages on behalf of one page. */
    public static final class CustomFragmentManager {
        private final BaseFragment<?> owner;

        CustomFragmentManager(BaseFragment<?> owner) {
            this.owner = owner;
        }

        public void startFragment(BaseFragment<?> fragment) {
            startFragmentForResult(fragment, -1);
        }

        public void startFragmentForResult(BaseFragment<?> fragment, int requestCode) {
            Router.open(owner.getActivity(), fragment, owner, requestCode);
        }
    }
}
