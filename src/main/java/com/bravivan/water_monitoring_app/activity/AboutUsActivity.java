/*
 * Sets up the about screen: it binds two text views, builds a title bar whose left button closes
 * the screen, and writes the app name from resources and a version string read from the package
 * manager. onCreate must set the layout before ButterKnife.bind, because binding looks the views
 * up in it. Binding must come before initView, because initView writes into the bound fields.
 */
package com.bravivan.water_monitoring_app.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.base.BaseActivity;
import com.bravivan.water_monitoring_app.widght.TitleBuilder;

/**
 * Shows the app's name and installed version under a title bar with a back button.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Fills tvAppName and tvVersion through AboutUsActivity_ViewBinding; without it initView
        // would dereference null fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        new TitleBuilder(this).setTitleText("关于我们")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        tvAppName.setText(getString(R.string.app_name));
        // For example "V1.2.0"
        tvVersion.setText("V" + getVersion());
    }

    /**
     * Returns the installed versionName, or a fixed message when it cannot be read.
     */
    public String getVersion() {
        try {
            PackageManager manager = getPackageManager();
            // Flags 0 ask for no extra package data, since only versionName is read; an unknown
            // package name throws NameNotFoundException, which the catch below turns into the
            // fixed message.
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "无法获取到版本号";
        }
    }
}
