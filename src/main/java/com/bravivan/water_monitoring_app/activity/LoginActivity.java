/*
 * Takes a user name and password, rejects empty ones locally, and posts them to the login API with
 * an empty push id. The reply arrives on the main thread through BaseDataObserver's doOn
 * callbacks, and a loading dialog is shown from subscribe until complete or error. When the code
 * is "200" and there is at least one LoginBean, the first entry's token, group id and area name
 * are saved to SpUtils. Then the main screen starts and this one finishes, so later screens and
 * requests can read those values.
 */
package com.bravivan.water_monitoring_app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.base.BaseActivity;
import com.bravivan.water_monitoring_app.base.BaseBean;
import com.bravivan.water_monitoring_app.bean.LoginBean;
import com.bravivan.water_monitoring_app.net.base.BaseDataObserver;
import com.bravivan.water_monitoring_app.net.netApi.RetrofitHelper;
import com.bravivan.water_monitoring_app.utils.SpUtils;
import com.bravivan.water_monitoring_app.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Launcher screen. A successful login stores "token", "GroupId" and "loginCountryName" and opens
 * the main screen; any other reply shows the server's message.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_login)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Trimming makes input of only spaces count as empty, and surrounding spaces never
                // reach the server.
                String name = etUsername.getText().toString().trim();
                String pwd = etPassword.getText().toString().trim();
                // An empty field is told and nothing is sent.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(this, "请输入用户名");
                } else if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast(this, "请输入密码");
                } else {
                    login(name, pwd);
                }
                break;
        }
    }

    // 登录
    private void login(String name, String pwd) {
        // No push id is registered, so jspush_id is sent empty.
        RetrofitHelper.getInterfaceApi().SUBMIT_LOGIN(name, pwd, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataObserver<List<LoginBean>>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        showLoadings("拼命加载中...", true);
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        dismissLoading();
                        e.printStackTrace();
                        ToastUtils.showToast(LoginActivity.this, "网络异常，请稍后再试");
                    }

                    @Override
                    public void doOnNext(BaseBean<List<LoginBean>> baseBean) {
                        // The null and empty tests guard get(0), which would throw on an empty
                        // list; entries after the first are ignored. Unlike
                        // ChangePasswordActivity, a "-1" code is not sent to showExitLoading here
                        // and is toasted like any other refusal.
                        if ("200".equals(baseBean.getCode()) && baseBean.getData() != null && !baseBean.getData().isEmpty()) {
                            LoginBean loginBean = baseBean.getData().get(0);
                            // Saved before startActivity, because the next screen and later
                            // requests read these keys.
                            SpUtils.setString(LoginActivity.this, "token", loginBean.getToken());
                            SpUtils.setString(LoginActivity.this, "GroupId", loginBean.getGroup_id());
                            SpUtils.setString(LoginActivity.this, "loginCountryName", loginBean.getArea_name());
                            startActivity(new Intent(LoginActivity.this, MainFristActivity.class));
                            // Finishing removes the login screen from the back stack, so back from
                            // the main screen does not return here.
                            finish();
                        } else {
                            // A refused login, or a "200" without data
                            ToastUtils.showToast(LoginActivity.this, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {
                        dismissLoading();
                    }
                });
    }
}
