/*
 * Shows a payment QR code with package details and a 60-second countdown, and closes itself when
 * the countdown ends or the dialog container is tapped. setQrCode and setQrDetailPackage must be
 * called before the first show(), because onCreate reads both to fill the texts and encode the
 * bitmap. The "other" button closes the dialog and then calls the registered onClickItem, so that
 * listener must be set before the button is tapped.
 */
package com.syvitro.smartlist.remote.ui.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BaseDialog;
import com.syvitro.smartlist.remote.object.QrDetailPackage;
import com.syvitro.smartlist.remote.widget.androidtagview.Utils;
import com.syvitro.smartlist.remote.widget.view.qrgenearator.QRGEncoder;

import java.util.ArrayList;
import java.util.List;

public class QrCodeDialog extends BaseDialog{
    private Bitmap bitmap;
    private ImageView icQrcode;
    private TextView tvCount60s,tvDes,tvName,tvPay;
    private TextView tvTitle;
    onClickItem onClickListener;
    String qrCode;
    QrDetailPackage qrDetailPackage;
    List<QrDetailPackage> lstQrPackage = new ArrayList<>();
    BaseActivity baseActivity;
    public QrCodeDialog(BaseActivity context) {
        super(context);
        this.baseActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_dialog_qrcode_image);
        icQrcode = findViewById(R.id.ic_qrcode);
        tvCount60s = findViewById(R.id.item_dialog_tv_count_time);
        tvName = findViewById(R.id.item_dialog_qrcode_tv_name);
        tvDes = findViewById(R.id.item_dialog_qrcode_tv_des);
        tvPay = findViewById(R.id.item_dialog_qrcode_tv_pay);
        tvTitle = findViewById(R.id.md_styled_dialog_title);
        // This throws a NullPointerException if setQrDetailPackage was not called before the first
        // show().
        tvDes.setText(qrDetailPackage.getMinute() + " PHÚT");

        // The gradient runs from x=0 to the measured width of the description text, so its colours
        // stretch across that text. With null positions the nine colours are spaced evenly, and
        // CLAMP repeats the end colours beyond either end.
        float textLength = tvDes.getPaint().measureText(tvDes.getText().toString());
        Shader shader = new LinearGradient(0, 0, textLength, tvTitle.getTextSize(),
                new int[]{
                        Color.parseColor("#FF9F0A"),
                        Color.parseColor("#FF6C88"),
                        Color.parseColor("#FF6C88"),
                        Color.parseColor("#FF6C88"),
                        Color.parseColor("#FF6C88"),
                        Color.parseColor("#FF6C88"),
                        Color.parseColor("#FF6C88"),
                        Color.parseColor("#FF6C88"),
                        Color.parseColor("#FFFFFF")
                }
                , null, Shader.TileMode.CLAMP);
        tvDes.getPaint().setShader(shader);
        // The title gets its own five-colour gradient, sized by measuring the title text with the
        // description's paint.
        float width = tvDes.getPaint().measureText(tvTitle.getText().toString());
        Shader textShader = new LinearGradient(0, 0, width, tvTitle.getTextSize(),
                new int[]{
                        Color.parseColor("#F97C3C"),
                        Color.parseColor("#FDB54E"),
                        Color.parseColor("#64B678"),
                        Color.parseColor("#478AEA"),
                        Color.parseColor("#8446CC"),
                }
                , null, Shader.TileMode.CLAMP);
        tvTitle.getPaint().setShader(textShader);

        tvName.setText(qrDetailPackage.getQrName());
        // The price is formatted by Utils.formatMoney before a fixed label and currency sign are
        // added.
        tvPay.setText("Thanh toán: " + Utils.formatMoney(qrDetailPackage.getQrMoney()) + " đ");

        Display display = ((WindowManager) baseActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int width1 = size.x;
        int height = size.y;
        // The QR side is three quarters of the shorter screen edge: a 1080x1920 screen gives
        // 1080*3/4 = 810 pixels. Multiplying before dividing keeps integer precision.
        int smallerDimension = width1 < height ? width1 : height;
        smallerDimension = smallerDimension * 3 / 4;
        QRGEncoder qrgEncoder = new QRGEncoder(qrCode,null, "TEXT_TYPE", smallerDimension);
        qrgEncoder.setColorBlack(0);
        qrgEncoder.setColorWhite(Color.WHITE);
        // If encoding fails, the exception is only printed and the image view stays empty.
        try {
            bitmap = qrgEncoder.getBitmap();
            icQrcode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This ticks every second for 60 seconds. The shown count is millisUntilFinished/1000
        // rounded down, so a tick at 59,400 ms shows 59.
        new CountDownTimer(60000,1000){
            @Override
            public void onTick(long millisUntilFinished) {
                String time = "<font color=#FFFFFF>Quét để thanh toán (</font> <font color=#FF9F0A>" + String.valueOf(millisUntilFinished/1000) + "s" +"</font><font color=#FFFFFF> )</font> ";
                tvCount60s.setText(Html.fromHtml(time));
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        }.start();

        findViewById(R.id.dialogContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The dialog closes first and then onClickOther is called. With no listener set, the tap
        // throws a NullPointerException.
        findViewById(R.id.btn_select_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onClickListener.onClickOther();

            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    public void setOnClickSongItem(onClickItem onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setQrCode(String code){
        this.qrCode = code;
    }
    public void setQrDetailPackage(QrDetailPackage qrDetail){
        this.qrDetailPackage = qrDetail;
    }

    public interface onClickItem{
        void onClickOther();
    }

}
