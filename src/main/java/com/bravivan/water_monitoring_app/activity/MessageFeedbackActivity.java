/*
 * Sends user feedback text to the server. The title's left button closes the screen. The submit
 * button ignores repeat clicks, trims the text, rejects it if empty, and otherwise posts it with
 * the stored token. A "200" reply shows a success toast and finishes the activity. Any other code
 * or a request error shows a network toast and keeps the screen and its text as they were.
 */
package com.bravivan.water_monitoring_app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivan.water_monitoring_app.R;
import com.bravivan.water_monitoring_app.base.BaseActivity;
import com.bravivan.water_monitoring_app.base.BaseBean;
import com.bravivan.water_monitoring_app.net.netApi.RetrofitHelper;
import com.bravivan.water_monitoring_app.utils.SpUtils;
import com.bravivan.water_monitoring_app.utils.ToastUtils;
import com.bravivan.water_monitoring_app.utils.repeatClick.AntiShake;
import com.bravivan.water_monitoring_app.widght.TitleBuilder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MessageFeedbackActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private String mToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_feedback);
        // Read before binding. It is an empty string when no token is stored and is sent
        // unchanged.
        mToken = SpUtils.getString(this, "token", "");
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        new TitleBuilder(this).setTitleText("留言反馈")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void sendFeedback(String content) {
        RetrofitHelper.getInterfaceApi().USER_FEEDBACK(mToken, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if ("200".equals(baseBean.getCode())) {
                            ToastUtils.showToast(MessageFeedbackActivity.this, "问题反馈成功");
                            finish();
                        } else {
                            ToastUtils.showToast(MessageFeedbackActivity.this, "网络异常，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(MessageFeedbackActivity.this, "网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // A true result marks a repeat click on the same id, which is dropped, so a fast double
        // tap sends only one request.
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_submit:
                // Text made only of whitespace counts as empty. The trimmed text is what gets
                // sent.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请输入您要反馈的留言");
                } else {
                    sendFeedback(etContent.getText().toString().trim());
                }
                break;
        }
    }
}
