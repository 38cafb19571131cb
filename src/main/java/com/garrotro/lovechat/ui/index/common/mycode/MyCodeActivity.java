/*
 * Shows the user's QR code card. The avatar, name and account number arrive as intent extras from
 * startAction, and the QR image is fetched from the service once in initData, then decoded from a
 * string into a bitmap. The save button captures the visible window below the status bar with
 * myShot and writes it to the photo album as a JPEG, reporting success or failure in a toast. The
 * fetch subscription is kept in a field so onDestroy can dispose it.
 */
package com.garrotro.lovechat.ui.index.common.mycode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.tools.ImageUtil;
import com.garrotro.lovechat.tools.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyCodeActivity extends BaseActivity {
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.fl)
    View fl;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sn)
    TextView tv_sn;
    @BindView(R.id.tv_down)
    View tv_down;
    @BindView(R.id.iv_back)
    View iv_back;

    private String head_img;
    private String name;
    private String user_sn;
    /**
     * Kept so onDestroy can cancel the fetch; without it a late response would set a bitmap on a
     * view of a destroyed activity.
     */
    private Disposable qrcodeDisposable;
    /**
     * initData reads the extras back under these same keys, so a key renamed here must also be
     * renamed there.
     */
    public static void startAction(Activity activity, String head_img, String name,String user_sn) {
        Intent intent = new Intent(activity, MyCodeActivity.class);
        intent.putExtra("head_img", head_img);
        intent.putExtra("name", name);
        intent.putExtra("user_sn", user_sn);
        activity.startActivity(intent);
    }

    @Override
    protected View initView() {
        View v = LayoutInflater.from(this).inflate(R.layout.activity_my_code, null);
        return v;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData() {
        StatusBarUtil.setPaddingSmart(this,fl);
        iv_back.setOnClickListener((v)->finish());
        head_img = getIntent().getStringExtra("head_img");
        name = getIntent().getStringExtra("name");
        user_sn = getIntent().getStringExtra("user_sn");
        // The request runs on an IO thread and the result is delivered on the main thread, because
        // the subscriber touches a view.
        qrcodeDisposable = App.getService().my_qrcode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((r)->{
                    iv_code.setImageBitmap(ImageUtil.stringToBitmap(r.getData().qrcode));
                });
        tv_name.setText(name);
        tv_sn.setText("账号："+user_sn);
        ImageUtil.loadHeadImgBorder(this,head_img+"-thumb",iv_head,"#D16CF8",8,2);
        tv_down.setOnClickListener((tv)->{
            // save2Album returns null when the write fails, and that case selects the failure
            // toast.
            if (ImageUtils.save2Album(myShot(this), Bitmap.CompressFormat.JPEG) != null) {
                ToastUtils.showLong("保存成功");
            } else {
                ToastUtils.showLong("保存失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (qrcodeDisposable != null) {
            qrcodeDisposable.dispose();
        }
        super.onDestroy();
    }
    public Bitmap myShot(Activity activity) {
        // 获取windows中最顶层的view
        View view = activity.getWindow().getDecorView();
        // 获取状态栏高度
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // The top of the visible frame is used as the status bar height. For example, 60 px on a
        // 1080x2340 display gives a 1080x2280 bitmap cut from y=60.
        int statusBarHeights = rect.top;
        Display display = activity.getWindowManager().getDefaultDisplay();
        // 获取屏幕宽和高
        int widths = display.getWidth();
        int heights = display.getHeight();
        // 允许当前窗口保存缓存信息
        view.setDrawingCacheEnabled(true);
        // 去掉状态栏
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), 0,
                statusBarHeights, widths,
                heights - statusBarHeights);
        // 销毁缓存信息
        view.destroyDrawingCache();
        return bmp;
    }
}
