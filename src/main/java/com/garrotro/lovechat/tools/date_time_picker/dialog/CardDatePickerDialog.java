/*
 * Shows a bottom dialog that picks a date, and optionally an hour and minute, with the platform
 * DatePicker and TimePicker. Builder collects the title, visible fields, limits, default time and
 * button callbacks, and build() hands itself to the constructor, which inflates the layout and
 * wires the views in initView. Every picker change reruns updateInfo, which formats getMillisecond
 * into the info line. The submit button passes that same value to the choose callback and then
 * dismisses the dialog.
 */
package com.garrotro.lovechat.tools.date_time_picker.dialog;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.tools.date_time_picker.utils.StringUtils;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Bottom dialog for picking a date and, when the display type asks for it, a time. Built with
 * {@link Builder}; the choose callback gets the picked time in milliseconds.
 */
public class CardDatePickerDialog extends AppCompatDialog {

    /**
     * Display type values: year, month, day, hour, minute.
     */
    public static final int YEAR = 0;
    public static final int MONTH = 1;
    public static final int DAY = 2;
    public static final int HOUR = 3;
    public static final int MIN = 4;

    /**
     * Holds every setting. initView applies them once, and the button handlers read the listeners
     * from it again at each tap.
     */
    private final Builder builder;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private TextView tvInfo;

    private CardDatePickerDialog(@NonNull Context context, Builder builder) {
        super(context);
        this.builder = builder;
        // The no-title feature has to be requested before setContentView, and initView must run
        // after it because findViewById needs the inflated content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dt_dialog_time_picker, null));
        initView();
    }

    /**
     * Without a display type, only YEAR, MONTH and DAY count (values 0 to 2 are <= DAY), so the
     * default dialog shows the date picker alone. Visibility is decided per picker, so asking only
     * for MONTH still shows the whole date picker, and asking only for MIN still shows hours.
     */
    private boolean has(int type) {
        if (builder.displayType == null) return type <= DAY;
        for (int t : builder.displayType) if (t == type) return true;
        return false;
    }

    private void initView() {
        Window window = getWindow();
        if (window != null) {
            // Docks the dialog at the bottom and stretches it to the full width; its height
            // follows the content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(builder.title);
        // A null or empty title hides the title row.
        tvTitle.setVisibility(builder.title == null || builder.title.isEmpty() ? View.GONE : View.VISIBLE);

        datePicker = findViewById(R.id.date_picker);
        timePicker = findViewById(R.id.time_picker);
        // tvInfo and timePicker are looked up before datePicker.init registers its listener,
        // because that listener's updateInfo reads both.
        tvInfo = findViewById(R.id.tv_choose_date);
        TextView tvBackNow = findViewById(R.id.tv_go_back);
        TextView tvSubmit = findViewById(R.id.dialog_submit);
        TextView tvCancel = findViewById(R.id.dialog_cancel);

        Calendar c = Calendar.getInstance();
        // A default of 0, which is the Builder's own default, leaves the calendar at the current
        // moment.
        if (builder.defaultMillisecond > 0) c.setTimeInMillis(builder.defaultMillisecond);
        // 0 means no limit; the minimum goes first so a default outside the range is clamped.
        if (builder.minTime > 0) datePicker.setMinDate(builder.minTime);
        if (builder.maxTime > 0) datePicker.setMaxDate(builder.maxTime);
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                (view, year, monthOfYear, dayOfMonth) -> updateInfo());
        datePicker.setVisibility(has(YEAR) || has(MONTH) || has(DAY) ? View.VISIBLE : View.GONE);

        timePicker.setIs24HourView(true);
        // The start time is set before the listener is attached on the next line, so setting it
        // does not trigger updateInfo.
        setTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> updateInfo());
        timePicker.setVisibility(has(HOUR) || has(MIN) ? View.VISIBLE : View.GONE);

        tvBackNow.setVisibility(builder.backNow ? View.VISIBLE : View.GONE);
        // Moves both pickers to the current moment; their change listeners then refresh the info
        // line.
        tvBackNow.setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            datePicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            setTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        });

        tvInfo.setVisibility(builder.focusDateInfo ? View.VISIBLE : View.GONE);
        // Runs after both visibilities are set, because the chosen format and getMillisecond both
        // depend on whether the time picker is shown.
        updateInfo();

        tvSubmit.setText(builder.chooseText);
        tvSubmit.setOnClickListener(v -> {
            // The listener gets the same value the info line shows. With no listener, a tap only
            // dismisses the dialog.
            if (builder.onChooseListener != null) builder.onChooseListener.invoke(getMillisecond());
            dismiss();
        });
        tvCancel.setText(builder.cancelText);
        tvCancel.setOnClickListener(v -> {
            if (builder.onCancelListener != null) builder.onCancelListener.invoke();
            dismiss();
        });
    }

    @SuppressWarnings("deprecation")
    private void setTime(int hour, int minute) {
        // setHour and setMinute exist from API 23 on; older versions fall back to the deprecated
        // setCurrentHour and setCurrentMinute.
        if (Build.VERSION.SDK_INT >= 23) {
            timePicker.setHour(hour);
            timePicker.setMinute(minute);
        } else {
            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(minute);
        }
    }

    /**
     * The picked date and time; fields the display type leaves out are zero (time) or kept from
     * the date picker.
     */
    @SuppressWarnings("deprecation")
    public long getMillisecond() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field first, so seconds and milliseconds end up 0 and the result is
        // the start of the picked minute in the default time zone.
        c.clear();
        int hour = 0, minute = 0;
        // A hidden time picker counts as 00:00. For example, a picked day with a hidden picker
        // still holding 14:30 gives that day's midnight.
        if (timePicker.getVisibility() == View.VISIBLE) {
            hour = Build.VERSION.SDK_INT >= 23 ? timePicker.getHour() : timePicker.getCurrentHour();
            minute = Build.VERSION.SDK_INT >= 23 ? timePicker.getMinute() : timePicker.getCurrentMinute();
        }
        // The month is 0-based in both DatePicker and Calendar, so it is passed through unchanged.
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), hour, minute, 0);
        return c.getTimeInMillis();
    }

    private void updateInfo() {
        // The minutes show only when they are part of the value being formatted.
        String format = timePicker.getVisibility() == View.VISIBLE ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        tvInfo.setText(StringUtils.INSTANCE.conversionTime(getMillisecond(), format));
    }

    public static class Builder {
        private final Context context;
        private String title = "";
        private int[] displayType;
        private boolean backNow = true;
        /**
         * 0 (unset) means no limit, for both bounds.
         */
        private long maxTime;
        private long minTime;
        private long defaultMillisecond;
        private boolean focusDateInfo = true;
        /**
         * These are the default button labels; setOnChoose and setOnCancel replace them.
         */
        private String chooseText = "确定";
        private String cancelText = "取消";
        private Function1<Long, Unit> onChooseListener;
        private Function0<Unit> onCancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDisplayType(int[] types) {
            this.displayType = types;
            return this;
        }

        /**
         * Background style of the card; the look is the same for every model here.
         */
        public Builder setBackGroundModel(int model) {
            return this;
        }

        public Builder showBackNow(boolean b) {
            this.backNow = b;
            return this;
        }

        public Builder setMaxTime(long millisecond) {
            this.maxTime = millisecond;
            return this;
        }

        public Builder setMinTime(long millisecond) {
            this.minTime = millisecond;
            return this;
        }

        public Builder setDefaultTime(long millisecond) {
            this.defaultMillisecond = millisecond;
            return this;
        }

        /**
         * Kept for the callers; the platform pickers here decide wrapping themselves.
         */
        public Builder setWrapSelectorWheel(boolean wrapSelector) {
            return this;
        }

        /**
         * Kept for the callers; the platform pickers here show their own labels.
         */
        public Builder showDateLabel(boolean b) {
            return this;
        }

        public Builder showFocusDateInfo(boolean b) {
            this.focusDateInfo = b;
            return this;
        }

        /**
         * The text replaces the default label even when the listener is null.
         */
        public Builder setOnChoose(String text, Function1<Long, Unit> listener) {
            this.chooseText = text;
            this.onChooseListener = listener;
            return this;
        }

        public Builder setOnCancel(String text, Function0<Unit> listener) {
            this.cancelText = text;
            this.onCancelListener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog from the current settings. The dialog keeps this builder,
         * so later setter calls change the listeners that its buttons invoke.
         */
        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(context, this);
        }
    }
}
