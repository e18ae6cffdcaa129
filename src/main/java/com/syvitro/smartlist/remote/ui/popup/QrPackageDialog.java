/*
 * Shows a payment QR code for one chosen package, with a 60-second countdown that closes the
 * dialog. onCreate inflates the layout, binds every view field, wires a button that switches back
 * to the package panel and a container tap that dismisses, and paints the title with a gradient.
 * uIWithQrcode reads those bound fields, so it only works after onCreate has run, which means
 * after show. It fills the pay panel from the package, draws a QR bitmap sized to the screen and
 * starts the countdown. Each call starts its own timer.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BaseDialog;
import com.syvitro.smartlist.remote.object.QrDetailPackage;
import com.syvitro.smartlist.remote.widget.androidtagview.Utils;
import com.syvitro.smartlist.remote.widget.view.qrgenearator.QRGEncoder;

import java.util.ArrayList;
import java.util.List;

public class QrPackageDialog extends BaseDialog {


  List<QrDetailPackage> lstQrPackage = new ArrayList<>();
  onClickItem onClickSongItem;
  private TextView tvTitle;
  private TextView tvCount60s;
  private TextView tvTitlePay;
  BaseActivity baseActivity;

  public QrPackageDialog(BaseActivity baseActivity) {
    super(baseActivity);
    this.baseActivity = baseActivity;

  }

  private ImageView icQrcode;
  private ProgressBar progress;

  private TextView tvName;
  private TextView tvPay;
  private TextView tvDes;
  private RelativeLayout rlPackage;
  private LinearLayout lnPay;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.item_dialog_qrcode);

    tvTitle = findViewById(R.id.md_styled_dialog_title);
    rlPackage = findViewById(R.id.rl_package);
    lnPay = findViewById(R.id.ln_pay);
    progress = findViewById(R.id.progress);
    icQrcode = findViewById(R.id.ic_qrcode);
    tvTitlePay = findViewById(R.id.md_styled_dialog_tv_package);

    tvCount60s = findViewById(R.id.item_dialog_tv_count_time);
    tvName = findViewById(R.id.item_dialog_qrcode_tv_name);
    tvDes = findViewById(R.id.item_dialog_qrcode_tv_des);
    tvPay = findViewById(R.id.item_dialog_qrcode_tv_pay);

    // Returns to the package panel by making rlPackage visible and hiding the pay panel; the QR
    // bitmap and the running countdown are left as they are.
    findViewById(R.id.btn_select_other).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        rlPackage.setVisibility(View.VISIBLE);
        lnPay.setVisibility(View.GONE);
      }
    });

    findViewById(R.id.dialogContainer).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });


    // The gradient width comes from measuring this fixed string with the title's paint, not from
    // the title's current text. The shader runs from (0,0) to (textWidth, textSize), so the colour
    // band is diagonal. With null positions the five colours are spaced evenly, and CLAMP repeats
    // the end colours past either edge.
    float textWidth = tvTitle.getPaint().measureText("Danh sách gói hát");
    Shader textShader = new LinearGradient(0, 0, textWidth, tvTitle.getTextSize(),
        new int[]{
            Color.parseColor("#F97C3C"),
            Color.parseColor("#FDB54E"),
            Color.parseColor("#64B678"),
            Color.parseColor("#478AEA"),
            Color.parseColor("#8446CC"),
        }, null, Shader.TileMode.CLAMP);
    tvTitle.getPaint().setShader(textShader);

  }


  @Override
  public void show() {
    super.show();
  }

  public void setOnClickSongItem(onClickItem onClickSongItem) {
    this.onClickSongItem = onClickSongItem;
  }

  public void setRvListQr(List<QrDetailPackage> data) {
    this.lstQrPackage = data;
  }

  /**
   * Requires a non-null package and views bound by onCreate, otherwise it throws a
   * NullPointerException. qrScan is the text encoded into the QR image.
   */
  public void uIWithQrcode(QrDetailPackage getQrPackageSelect, String qrScan) {
    progress.setVisibility(View.GONE);
    lnPay.setVisibility(View.VISIBLE);
    tvDes.setText(getQrPackageSelect.getMinute() + " PHÚT");
    // The width is measured after setText, so the gradient spans the real "N PHÚT" label rather
    // than an older value.
    float textWidth = tvDes.getPaint().measureText(tvDes.getText().toString());
    // Nine evenly spaced colours give eight equal bands. Only the first band blends orange into
    // pink and only the last blends pink into white, so the middle six eighths stay solid pink.
    Shader textShader = new LinearGradient(0, 0, textWidth, tvDes.getTextSize(),
        new int[]{
            Color.parseColor("#FF9F0A"),
            Color.parseColor("#FF6C88"),
            Color.parseColor("#FF6C88"),
            Color.parseColor("#FF6C88"),
            Color.parseColor("#FF6C88"),
            Color.parseColor("#FF6C88"),
            Color.parseColor("#FF6C88"),
            Color.parseColor("#FF6C88"),
            Color.parseColor("#FFFFFF"),
        }, null, Shader.TileMode.CLAMP);
    tvDes.getPaint().setShader(textShader);

    float textWidthPackage = tvDes.getPaint().measureText(tvTitlePay.getText().toString());
    Shader textShaderPackage = new LinearGradient(0, 0, textWidthPackage, tvTitlePay.getTextSize(),
        new int[]{
            Color.parseColor("#F97C3C"),
            Color.parseColor("#FDB54E"),
            Color.parseColor("#64B678"),
            Color.parseColor("#478AEA"),
            Color.parseColor("#8446CC"),
        }, null, Shader.TileMode.CLAMP);
    tvTitlePay.getPaint().setShader(textShaderPackage);

    tvName.setText(getQrPackageSelect.getQrName());
    // Builds the price line from the package amount, formatted by Utils.formatMoney and followed
    // by the dong sign.
    tvPay.setText("Thanh toán: " + Utils.formatMoney(getQrPackageSelect.getQrMoney()) + " đ");

    // Reads the full display size so the QR code scales with the device rather than with the
    // dialog.
    WindowManager manager = (WindowManager) baseActivity.getSystemService(Context.WINDOW_SERVICE);
    Display display = manager.getDefaultDisplay();
    Point point = new Point();
    display.getSize(point);
    int width = point.x;
    int height = point.y;

    // generating dimension from width and height.
    int dimen = width < height ? width : height;
    // Uses three quarters of the shorter side, with integer maths. For example, on a 1080x1920
    // display min is 1080, and 1080*3/4 gives 810 px.
    dimen = dimen * 3 / 4;

    // setting this dimensions inside our qr code
    // encoder to generate our qr code.
    QRGEncoder qrgEncoder = new QRGEncoder(qrScan, null, "TEXT_TYPE", dimen);
    // 0 is the fully transparent ARGB value, passed as the encoder's dark colour; the light colour
    // is opaque white.
    qrgEncoder.setColorBlack(0);
    qrgEncoder.setColorWhite(Color.WHITE);
    // If encoding throws, the trace is printed and the image view keeps whatever it showed before.
    try {
      // getting our qrcode in the form of bitmap.
      Bitmap bitmap = qrgEncoder.getBitmap();
      // the bitmap is set inside our image
      // view using .setimagebitmap method.
      icQrcode.setImageBitmap(bitmap);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Counts down 60 s with a tick every 1 s and dismisses the dialog when it finishes. The timer
    // is not stored, so nothing here cancels it if the dialog is closed earlier.
    new CountDownTimer(60000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        // Integer division truncates the remaining time. For example, 59400 ms shows "59s", with
        // the seconds in orange and the rest in white through Html.fromHtml.
        String terms = "<font color=#FFFFFF>Quét để thanh toán (</font> <font color=#FF9F0A>" + millisUntilFinished / 1000 + "s</font><font color=#FFFFFF> )</font> ";
        tvCount60s.setText(Html.fromHtml(terms));
      }

      @Override
      public void onFinish() {
        dismiss();
      }
    }.start();


  }

  /**
   * Callback for a chosen package. It is stored by setOnClickSongItem.
   */
  public interface onClickItem {
    void onClick(QrDetailPackage getQrPackageSelect);
  }

}
