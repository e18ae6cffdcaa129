/*
 * Gson-mapped detail of one QR package: id, price, name, a minute count, start and stop hours,
 * room type, day and a priority. Every value is held as a String, exactly as sent, and is null
 * when its key is missing. Any arithmetic on price, minutes or hours needs parsing first.
 */
package com.syvitro.smartlist.remote.object;

import com.google.gson.annotations.SerializedName;

public class QrDetailPackage {
    @SerializedName("qr_id")
    String qrId;
    /**
     * Kept as text, so a numeric or decimal form in the JSON is not checked when parsing.
     */
    @SerializedName("qr_money")
    String qrMoney;
    @SerializedName("qr_name")
    String qrName;
    @SerializedName("minute")
    String minute;
    /**
     * Start and stop hours are separate strings. Checking a time window means parsing both and
     * comparing them as numbers, not as text.
     */
    @SerializedName("start_hour")
    String startHour;
    @SerializedName("stop_hour")
    String stopHour;
    @SerializedName("room_type")
    String roomType;
    @SerializedName("day")
    String day;
    /**
     * Priority as text. Sorting on it as a string puts "10" before "2".
     */
    @SerializedName("prior")
    String prior;

    public String getQrId() {
        return qrId;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }

    public String getQrMoney() {
        return qrMoney;
    }

    public void setQrMoney(String qrMoney) {
        this.qrMoney = qrMoney;
    }

    public String getQrName() {
        return qrName;
    }

    public void setQrName(String qrName) {
        this.qrName = qrName;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getStartHour() {
        return startHour;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public String getStopHour() {
        return stopHour;
    }

    public void setStopHour(String stopHour) {
        this.stopHour = stopHour;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getPrior() {
        return prior;
    }

    public void setPrior(String prior) {
        this.prior = prior;
    }
}
