package com.garvolor.jyrj.activitys;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.garvolor.jyrj.R;
import com.garvolor.jyrj.base.BaseActivity;
import com.garvolor.jyrj.enums.TabbarEnum;
import com.garvolor.jyrj.fragment.HomePageFragment;
import com.garvolor.jyrj.fragment.MessageFragment;
import com.garvolor.jyrj.fragment.PersonalFragment;

/**
 * 主页: a tab bar of TabbarEnum, each tab showing its fragment. A fragment is made on its first
 * tap and then only hidden and shown, so it keeps its state.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.tv_homepage)
    TextView tvHomepage;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;

    private TextView[] tabs;
    private final Fragment[] fragments = new Fragment[TabbarEnum.values().length];
    private TabbarEnum current;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
        tabs = new TextView[]{tvHomepage, tvMessage, tvPersonal};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    protected void setData() {
        showTab(TabbarEnum.HOMEPAGE);
    }

    @Override
    public void onClick(View v) {
        for (TabbarEnum tab : TabbarEnum.values()) {
            if (tabs[tab.ordinal()] == v) {
                showTab(tab);
            }
        }
    }

    private void showTab(TabbarEnum tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(fragments[current.ordinal()]);
        }
        Fragment fragment = fragments[tab.ordinal()];
        if (fragment == null) {
            switch (tab) {
                case HOMEPAGE:
                    fragment = new HomePageFragment();
                    break;
                case MESSAGE:
                    fragment = new MessageFragment();
                    break;
                default:
                    fragment = new PersonalFragment();
                    break;
            }
            fragments[tab.ordinal()] = fragment;
            transaction.add(R.id.fl_content, fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        current = tab;
        for (TabbarEnum each : TabbarEnum.values()) {
            tabs[each.ordinal()].setSelected(each == tab);
        }
    }
}
