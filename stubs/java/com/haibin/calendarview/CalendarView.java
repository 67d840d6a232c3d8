// Stand-in for the Haibin CalendarView library (not served): shows a month (or one week) of days under a weekday bar, moves between
// months and weeks, and reports the picked day or range. Layout attributes are read by name when the app declares them:
// month_view, week_view (class names), calendar_show_mode, select_mode, calendar_height, day_text_size and the text/theme colours.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final CalendarViewDelegate d = new CalendarViewDelegate();
    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeListener;
    private OnMonthChangeListener monthListener;
    private OnYearChangeListener yearListener;
    private Class<?> monthClass, weekClass;
    private boolean weekMode;
    private BaseView dayView;
    private Calendar shown;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        d.dayTextSize = dimen(attrs, "day_text_size", CalendarUtil.dipToPx(context, 16));
        d.calendarHeight = dimen(attrs, "calendar_height", CalendarUtil.dipToPx(context, 56));
        d.curMonthTextColor = color(attrs, "current_month_text_color", d.curMonthTextColor);
        d.otherMonthTextColor = color(attrs, "other_month_text_color", d.otherMonthTextColor);
        d.curDayTextColor = color(attrs, "current_day_text_color", d.curDayTextColor);
        d.schemeTextColor = color(attrs, "scheme_text_color", d.schemeTextColor);
        d.selectedTextColor = color(attrs, "selected_text_color", d.selectedTextColor);
        d.selectedThemeColor = color(attrs, "selected_theme_color", d.selectedThemeColor);
        d.schemeThemeColor = color(attrs, "scheme_theme_color", d.schemeThemeColor);
        monthClass = viewClass(attrs, "month_view");
        weekClass = viewClass(attrs, "week_view");
        int showMode = choice(attrs, "calendar_show_mode", "both_month_week_view", "only_week_view", "only_month_view");
        weekMode = showMode == 1 || (monthClass == null && weekClass != null && showMode != 2);
        if (choice(attrs, "select_mode", "default_mode", "single_mode", "range_mode") == 2
                || monthClass != null && RangeMonthView.class.isAssignableFrom(monthClass)) d.selectMode = CalendarViewDelegate.SELECT_RANGE;
        addView(new WeekBar(context), new LayoutParams(LayoutParams.MATCH_PARENT, CalendarUtil.dipToPx(context, 40)));
        rebuild();
    }

    private TypedArray attr(AttributeSet attrs, String name) {
        int id = attrs == null ? 0 : getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (id == 0) return null;
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{id});
        if (a.hasValue(0)) return a;
        a.recycle();
        return null;
    }

    private int dimen(AttributeSet attrs, String name, int def) {
        TypedArray a = attr(attrs, name);
        if (a == null) return def;
        int v = a.getDimensionPixelSize(0, def);
        a.recycle();
        return v;
    }

    private int color(AttributeSet attrs, String name, int def) {
        TypedArray a = attr(attrs, name);
        if (a == null) return def;
        int v = a.getColor(0, def);
        a.recycle();
        return v;
    }

    private int choice(AttributeSet attrs, String name, String... names) {
        TypedArray a = attr(attrs, name);
        if (a == null) return -1;
        TypedValue v = a.peekValue(0);
        int r = v.type == TypedValue.TYPE_STRING ? Arrays.asList(names).indexOf(String.valueOf(v.string)) : v.data;
        a.recycle();
        return r;
    }

    private Class<?> viewClass(AttributeSet attrs, String name) {
        TypedArray a = attr(attrs, name);
        if (a == null) return null;
        String cls = a.getString(0);
        a.recycle();
        try {
            return cls == null || cls.isEmpty() ? null : Class.forName(cls);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("calendar " + name + " not found: " + cls, e);
        }
    }

    private void rebuild() {
        Class<?> cls = weekMode ? weekClass : monthClass;
        if (dayView != null) removeView(dayView);
        try {
            dayView = cls != null ? (BaseView) cls.getConstructor(Context.class).newInstance(getContext())
                    : weekMode ? new PlainWeekView(getContext()) : new PlainMonthView(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + cls, e);
        }
        dayView.setup(d);
        dayView.mCalendarView = this;
        addView(dayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Calendar at = shown;
        shown = null;
        show(at != null ? at : d.mSelectedCalendar, false);
    }

    private Calendar spanStart(Calendar c) {
        return weekMode ? CalendarUtil.addDays(c, -CalendarUtil.weekDay(c)) : CalendarUtil.of(c.getYear(), c.getMonth(), 1);
    }

    private Calendar spanEnd(Calendar start) {
        return weekMode ? CalendarUtil.addDays(start, 6)
                : CalendarUtil.of(start.getYear(), start.getMonth(), CalendarUtil.getMonthDaysCount(start.getYear(), start.getMonth()));
    }

    /** Shows the month (or week) holding day; tells the listeners when the month or year changes. */
    private void show(Calendar day, boolean notify) {
        Calendar start = spanStart(day), old = shown;
        shown = start;
        List<Calendar> items = new ArrayList<>();
        int lead = weekMode ? 0 : CalendarUtil.weekDay(start), count = weekMode ? 7 : (lead + spanEnd(start).getDay() + 6) / 7 * 7;
        for (int i = 0; i < count; i++) {
            Calendar c = CalendarUtil.addDays(start, i - lead);
            c.setCurrentMonth(weekMode || c.getMonth() == start.getMonth());
            items.add(c);
        }
        dayView.setItems(items);
        if (!notify || old == null) return;
        Calendar shownDay = weekMode ? day : start;
        if (yearListener != null && old.getYear() != shownDay.getYear()) yearListener.onYearChange(shownDay.getYear());
        if (monthListener != null && (old.getYear() != shownDay.getYear() || old.getMonth() != shownDay.getMonth()))
            monthListener.onMonthChange(shownDay.getYear(), shownDay.getMonth());
    }

    private void refresh() {
        if (shown != null) show(shown, false);
    }

    void onDayClick(Calendar c) {
        if (!d.inRange(c)) {
            if (d.selectMode == CalendarViewDelegate.SELECT_RANGE) {
                if (rangeListener != null) rangeListener.onCalendarSelectOutOfRange(c);
            } else if (selectListener != null) selectListener.onCalendarOutOfRange(c);
            return;
        }
        if (d.selectMode == CalendarViewDelegate.SELECT_RANGE) {
            // Any day on or after the start closes the range here, and onSelectOutOfRange is never
            // called; the library calls it when the picked range is shorter or longer than the
            // bounds given to setSelectRange.
            boolean isEnd = d.mSelectedStartRangeCalendar != null && d.mSelectedEndRangeCalendar == null
                    && c.compareTo(d.mSelectedStartRangeCalendar) >= 0;
            if (isEnd) d.mSelectedEndRangeCalendar = c;
            else {
                d.mSelectedStartRangeCalendar = c;
                d.mSelectedEndRangeCalendar = null;
            }
            dayView.invalidate();
            if (rangeListener != null) rangeListener.onCalendarRangeSelect(c, isEnd);
            return;
        }
        select(c, true);
    }

    private void select(Calendar c, boolean isClick) {
        d.mSelectedCalendar = c;
        if (spanStart(c).compareTo(shown) != 0) show(c, true);
        dayView.invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(c, isClick);
    }

    private void scrollBy(int step) {
        Calendar start = weekMode ? CalendarUtil.addDays(shown, step * 7)
                : CalendarUtil.of(shown.getYear(), shown.getMonth() + step, 1), end = spanEnd(start);
        if (end.compareTo(d.min) < 0 || start.compareTo(d.max) > 0) return;
        if (d.selectMode == CalendarViewDelegate.SELECT_RANGE) {
            show(start, true);
            return;
        }
        Calendar pick = d.today.compareTo(start) >= 0 && d.today.compareTo(end) <= 0 ? d.today : start;
        pick = pick.compareTo(d.min) < 0 ? d.min : pick.compareTo(d.max) > 0 ? d.max : pick;
        show(start, true);
        select(CalendarUtil.of(pick.getYear(), pick.getMonth(), pick.getDay()), false);
    }

    /**
     * smoothScroll is ignored here and in the other scroll methods, so the page changes at once;
     * the library animates the page change when it is true.
     */
    public void scrollToNext(boolean smoothScroll) { scrollBy(1); }

    public void scrollToPre(boolean smoothScroll) { scrollBy(-1); }

    public void scrollToCalendar(int year, int month, int day) { scrollToCalendar(year, month, day, false); }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        Calendar c = CalendarUtil.of(year, month, day);
        if (!d.inRange(c)) return;
        if (d.selectMode == CalendarViewDelegate.SELECT_RANGE) show(c, true);
        else select(c, false);
    }

    public void scrollToCurrent(boolean smoothScroll) {
        scrollToCalendar(d.today.getYear(), d.today.getMonth(), d.today.getDay(), smoothScroll);
    }

    /** Sets which day counts as today. */
    public void updateCurrentDate(long timeInMillis) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(timeInMillis);
        d.today = CalendarUtil.of(c);
        refresh();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        d.min = CalendarUtil.of(minYear, minMonth, minDay);
        d.max = CalendarUtil.of(maxYear, maxMonth, maxDay);
        refresh();
    }

    /** Days keyed by Calendar.toString(); their scheme and scheme colour mark the matching days. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        d.schemes.clear();
        d.schemes.putAll(schemes);
        refresh();
    }

    public void clearSchemeDate() {
        d.schemes.clear();
        refresh();
    }

    public Calendar getSelectedCalendar() { return d.mSelectedCalendar; }

    public int getCurYear() { return d.today.getYear(); }

    /** The seven days of the week shown, or of the selected day's week in month view. */
    public List<Calendar> getCurrentWeekCalendars() {
        if (weekMode) return new ArrayList<>(dayView.mItems);
        List<Calendar> week = new ArrayList<>();
        Calendar start = CalendarUtil.addDays(d.mSelectedCalendar, -CalendarUtil.weekDay(d.mSelectedCalendar));
        for (int i = 0; i < 7; i++) week.add(CalendarUtil.addDays(start, i));
        return week;
    }

    public void setMonthView(Class<?> cls) {
        monthClass = cls;
        if (RangeMonthView.class.isAssignableFrom(cls)) d.selectMode = CalendarViewDelegate.SELECT_RANGE;
        if (!weekMode) rebuild();
    }

    /** Takes the class that draws a one-week row. */
    public void setWeekBar(Class<?> cls) {
        // This stub uses the class as the one-week day view; in the library, setWeekBar sets the
        // weekday header bar (a WeekBar subclass), and setWeekView sets the week view.
        weekClass = cls;
        if (weekMode) rebuild();
    }

    public void setSelectStartCalendar(int year, int month, int day) {
        d.mSelectedStartRangeCalendar = CalendarUtil.of(year, month, day);
        d.mSelectedEndRangeCalendar = null;
        dayView.invalidate();
    }

    public void setSelectEndCalendar(int year, int month, int day) {
        d.mSelectedEndRangeCalendar = CalendarUtil.of(year, month, day);
        dayView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) { selectListener = listener; }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) { rangeListener = listener; }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) { monthListener = listener; }

    public void setOnYearChangeListener(OnYearChangeListener listener) { yearListener = listener; }

    private final class WeekBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String[] names = new DateFormatSymbols().getShortWeekdays();

        WeekBar(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(CalendarUtil.dipToPx(context, 12));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(d.curMonthTextColor);
            float w = getWidth() / 7f, base = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2;
            for (int i = 0; i < 7; i++) canvas.drawText(names[i + 1], w * i + w / 2, base, paint);
        }
    }

    /** Day views used when the layout names none: the day number over a filled selection and a dot for schemed days. */
    static final class PlainMonthView extends MonthView {
        PlainMonthView(Context context) { super(context); }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2.5f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, isSelected ? mSelectTextPaint
                    : calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    static final class PlainWeekView extends WeekView {
        private final PlainMonthView cell;

        PlainWeekView(Context context) {
            super(context);
            cell = new PlainMonthView(context);
        }

        @Override
        void setup(CalendarViewDelegate delegate) {
            super.setup(delegate);
            if (cell != null) cell.setup(delegate);
        }

        @Override
        public void onPreviewHook() {
            cell.mItemWidth = mItemWidth;
            cell.mItemHeight = mItemHeight;
            cell.mTextBaseLine = mTextBaseLine;
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            return cell.onDrawSelected(canvas, calendar, x, 0, hasScheme);
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) { cell.onDrawScheme(canvas, calendar, x, 0); }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            cell.onDrawText(canvas, calendar, x, 0, hasScheme, isSelected);
        }
    }
}
