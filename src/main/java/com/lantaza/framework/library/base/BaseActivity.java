/*
 * Base screen that inflates a data-binding layout, builds its view module and registers it as a
 * lifecycle observer, sets up an optional toolbar with a separate title TextView, and keeps the
 * activity on the shared ActivityStack from onCreate until onDestroy. Subclasses supply the layout
 * id and the module factory, and onCreate then passes the launching intent's extras to the module
 * through initData. Before any of this, attachBaseContext applies the language stored in shared
 * preferences, and a touch outside a focused EditText hides the keyboard.
 */
package com.lantaza.framework.library.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaeger.library.StatusBarUtil;
import com.lantaza.framework.R;
import com.lantaza.framework.library.events.KeyValuePair;
import com.lantaza.framework.library.localeutil.LocaleContextHelper;
import com.lantaza.framework.tools.ActivityStack;
import com.lantaza.framework.tools.CacheHelper;
import com.lantaza.framework.tools.KeyboardUtils;
import com.lantaza.framework.tools.ResourceUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * 基类Activity
 */
public abstract class BaseActivity<VDB extends ViewDataBinding, VM extends BaseViewModule> extends RxAppCompatActivity implements BaseView {
    protected Context mContext;
    protected VM viewModule;
    protected Toolbar toolbar;
    private VDB binding;
    private TextView titleView;
    private long lastTimestamp = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The binding must exist before createViewModule, because the module is built around it.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModule = createViewModule(binding);
        // Once registered, the module's onStart to onDestroy hooks follow this activity's
        // lifecycle, so subclasses need no extra calls.
        getLifecycle().addObserver(viewModule);
        // Both views are looked up by fixed ids. Layouts without them leave these fields null, and
        // setTitle and setTitleTextColor then do nothing.
        toolbar = binding.getRoot().findViewById(R.id.toolbar);
        titleView = binding.getRoot().findViewById(R.id.toolbar_title);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            //用TextView来显示标题,这里要清除默认显示的标题
            getSupportActionBar().setTitle("");
            // Clicks on the navigation icon go through onNavigationClick, which subclasses may
            // override. By default it goes back.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavigationClick(v);
                }
            });
        }
        // This runs even when there is no toolbar, because setDisplayHomeAsUpEnabled checks for a
        // null action bar.
        setDisplayHomeAsUpEnabled(true);
        applyNightModeBar();
        // initData runs only after the module and toolbar are ready. getExtras returns null when
        // the intent carries no extras, so the module must accept a null bundle.
        initData(getIntent().getExtras());
        // The push here is paired with the remove in onDestroy, so the stack holds only activities
        // that have not yet been destroyed.
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void attachBaseContext(Context context) {
        // When no language has been saved, the empty default makes LocaleContextHelper fall back
        // to the system locale.
        SharedPreferences sp = context.getSharedPreferences("language", Context.MODE_PRIVATE);
        String language = sp.getString("language", "");
        // attachBaseContext runs before onCreate, so the layout inflated there already uses the
        // chosen language.
        super.attachBaseContext(LocaleContextHelper.wrapContext(context, language));
    }

    protected void applyNightModeBar() {
        // The status bar color is white in both branches; only the last argument changes. It is 40
        // when the night mode value is "close", which is also the default when nothing is cached,
        // and 0 otherwise.
        if ("close".equals(CacheHelper.get("LocalNightMode", "close")))
            StatusBarUtil.setColor(this, ResourceUtils.getColor(mContext, R.color.white), 40);
        else
            StatusBarUtil.setColor(this, ResourceUtils.getColor(mContext, R.color.white), 0);
    }

    protected abstract int getLayoutId();

    protected abstract VM createViewModule(VDB binding);

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleTextColor(int color) {
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    public void onNavigationClick(View view) {
        onBackPressed();
    }

    protected void initData(Bundle bundle) {
        viewModule.initData(bundle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so the test runs once per gesture and not on every move.
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isOutsideEditText(view, event))
                KeyboardUtils.hideKeyboard(mContext, view);
        }
        // This keeps Activity's normal dispatch order: the window gets the event first, and
        // onTouchEvent runs only if the window did not consume it.
        return getWindow().superDispatchTouchEvent(event) || onTouchEvent(event);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * bounds in the window. A null or non-EditText focus returns false, so the keyboard is left as
     * it is.
     */
    private boolean isOutsideEditText(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);

            int left = location[0],
                    top = location[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();

            // The comparisons are strict, so a touch exactly on an edge counts as outside. For
            // example, with left=100 and width 200, right is 300, and a touch at x=300 hides the
            // keyboard.
            return !((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }


    /**
     * Empty hook for subclasses that handle KeyValuePair events.
     */
    public <T> void onSubscriberEvent(KeyValuePair<T> keyValuePair) {

    }
}
