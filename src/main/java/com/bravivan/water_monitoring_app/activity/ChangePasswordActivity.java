/*
 * Lets a logged-in user change the password. On submit, the three trimmed fields are checked for
 * emptiness, then sent with the stored token through the Retrofit API on an io thread, and the
 * reply is handled on the main thread. A loading dialog opens on subscribe and closes on complete
 * or error. A "-1" code is handed to BaseActivity.showExitLoading, which clears the login and
 * returns to the login screen.
 */
package com.bravivan.water_monitoring_app.activity;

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
import com.bravivan.water_monitoring_app.net.netApi.RetrofitHelper;
import com.bravivan.water_monitoring_app.utils.SpUtils;
import com.bravivan.water_monitoring_app.utils.ToastUtils;
import com.bravivan.water_monitoring_app.widght.TitleBuilder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the old password, the new one and its repetition with the stored token. The server's
 * message is shown; the screen closes only on "200".
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_yes_password)
    EditText etYesPassword;
    /**
     * Read once in onCreate; it is an empty string when no login has stored one, and it is sent as
     * it is.
     */
    private String mToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        mToken = SpUtils.getString(this, "token", "");
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        new TitleBuilder(this).setTitleText("修改登录密码")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * Whether the new password matches its repetition is left to the server, whose msg explains a
     * refusal.
     */
    private void sendPasswordChange(String oldPassword, String newPassword, String yesPassword) {
        RetrofitHelper.getInterfaceApi().SUBMIT_CHANGE_PASSWORD(mToken, oldPassword, newPassword, yesPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Cancelable is true, so back dismisses the dialog; the Disposable is not
                        // kept, so the request still runs and its reply is still handled.
                        showLoadings("拼命加载中...", true);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Checked first because "-1" means the login has expired; showExitLoading
                        // closes the dialog, shows its own message and finishes every activity, so
                        // the server's msg is not shown in that case.
                        if ("-1".equals(baseBean.getCode())) {
                            showExitLoading(ChangePasswordActivity.this);
                        } else {
                            ToastUtils.showToast(ChangePasswordActivity.this, baseBean.getMsg());
                            // Any other code leaves the screen open with the fields as typed, so
                            // the user can correct them after reading the toast.
                            if ("200".equals(baseBean.getCode())) {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under the RxJava contract onComplete does not follow onError, so the
                        // dialog must be closed here as well.
                        dismissLoading();
                        e.printStackTrace();
                        ToastUtils.showToast(ChangePasswordActivity.this, "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // The binding routes only tv_submit here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_submit:
                String oldPassword = etOldPassword.getText().toString().trim();
                String newPassword = etNewPassword.getText().toString().trim();
                String yesPassword = etYesPassword.getText().toString().trim();
                // An empty field is told and nothing is sent; the server checks the rest.
                if (TextUtils.isEmpty(oldPassword)) {
                    ToastUtils.showToast(this, "请输入原密码");
                } else if (TextUtils.isEmpty(newPassword)) {
                    ToastUtils.showToast(this, "请输入新密码");
                } else if (TextUtils.isEmpty(yesPassword)) {
                    ToastUtils.showToast(this, "请再次输入新密码");
                } else {
                    sendPasswordChange(oldPassword, newPassword, yesPassword);
                }
                break;
        }
    }
}
