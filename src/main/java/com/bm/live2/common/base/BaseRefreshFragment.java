/*
 * Subclasses fill in the abstract hooks to build the page. The optional getters return null by
 * default, and then every page, refresh and placeholder helper does nothing. Each fragment keeps
 * its own state: mContext from onAttach, rootView from onCreateView, a dataLoaded flag that limits
 * the lazy load to one run, and a loading dialog made on first use. Clicks on views that have this
 * fragment as their listener reach processClick.
 */
package com.bm.live2.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bm.live2.baselib.widget.dialog.BFDialogLoading;
import com.bm.live2.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base of the app's screens: inflates getLayoutId, then runs initVM, initView and bindEvent, and
 * initData at once or, with enableLazyData, when the page is first resumed. It drives the page's
 * placeholder, the loading dialog and the pull-to-refresh layout that the subclass hands it.
 */
public abstract class BaseRefreshFragment extends Fragment implements View.OnClickListener {
    protected Context mContext;
    private View rootView;
    /**
     * Set before initData runs. onResume calls initData only while this is still false, so a lazy
     * page loads once even though onResume repeats.
     */
    private boolean dataLoaded;
    /**
     * Made by the first showDialogLoading and reused after that, so hideDialogLoading dismisses
     * the same instance that was shown.
     */
    private BFDialogLoading dialogLoading;

    protected abstract int getLayoutId();

    public abstract void initVM();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void bindEvent();

    protected abstract void processClick(View v);

    public boolean enableLazyData() {
        return false;
    }

    /**
     * Returning null, as here, makes showPageLoading, hidePageLoading, showPageEmpty and
     * showPageError do nothing.
     */
    public PlaceholderView getPlaceholderView() {
        return null;
    }

    /**
     * With null, no pull listener is set, and finishRefresh, setEnableRefresh and
     * setEnableLoadMore do nothing.
     */
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    protected void onRefreshData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order is fixed: view models, then views, then the refresh listener, then events.
        // Each step can use what the earlier steps set up.
        initVM();
        initView();
        initRefreshLayout();
        bindEvent();
        // Without lazy loading, initData runs here, and dataLoaded is set first so the onResume
        // that follows skips it.
        if (!enableLazyData()) {
            dataLoaded = true;
            initData();
        }
    }

    /**
     * Lets a pull on the page's refresh layout call onRefreshData; runs after initView, and a
     * subclass may call it earlier, once its layout is found.
     */
    protected void initRefreshLayout() {
        SmartRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(layout -> onRefreshData());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            dataLoaded = true;
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // rootView is set in onCreateView, so lookups work only from then on. The cast is
        // unchecked, so a wrong T fails where the caller assigns the result.
        return (T) rootView.findViewById(id);
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public <T extends ViewModel> T getViewModel(Class<T> type) {
        // ViewModelProvider(this) scopes the model to this fragment, so repeated calls with the
        // same type return one shared instance.
        return new ViewModelProvider(this).get(type);
    }

    protected void showPageLoading() {
        PlaceholderView placeholder = getPlaceholderView();
        if (placeholder != null) {
            placeholder.showLoading();
        }
    }

    protected void hidePageLoading() {
        PlaceholderView placeholder = getPlaceholderView();
        if (placeholder != null) {
            placeholder.hideLoading();
        }
    }

    protected void showPageEmpty(String msg) {
        PlaceholderView placeholder = getPlaceholderView();
        if (placeholder != null) {
            placeholder.showEmpty(msg);
        }
    }

    protected void showPageError(String msg) {
        PlaceholderView placeholder = getPlaceholderView();
        if (placeholder != null) {
            placeholder.showError(msg);
        }
    }

    protected void showDialogLoading() {
        // Before onAttach sets mContext, no dialog can be made, and the call shows nothing.
        if (dialogLoading == null && mContext != null) {
            dialogLoading = new BFDialogLoading(mContext);
        }
        if (dialogLoading != null) {
            dialogLoading.show();
        }
    }

    protected void hideDialogLoading() {
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
    }

    protected void finishRefresh() {
        SmartRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    protected void setEnableRefresh(boolean enable) {
        SmartRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enable);
        }
    }

    protected void setEnableLoadMore(boolean enable) {
        SmartRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(enable);
        }
    }

    protected void showToastMsgLong(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }
}
