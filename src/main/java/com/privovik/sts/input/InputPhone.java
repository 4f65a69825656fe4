/*
 * Phone field widget with two modes. In display mode it shows either one Contact's phone or a list
 * of Contacts as text, and turns every run of digits into a blue clickable span. Tapping a span
 * opens a dialog to dial or text the contact that span belongs to. In edit mode it shows a
 * single-line numeric EditText limited to 11 characters. getValue, setValue and verification read
 * or write whichever view the last refresh built.
 */
package com.privovik.sts.input;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.sts.R;
import com.privovik.sts.model.Contact;
import com.privovik.sts.utils.MessageBoxUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputPhone extends InputBox {


    public InputPhone(Context context) {
        super(context);
    }

    public InputPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    EditText edt_value;

    TextView txt_value;


    /**
     * Unlike InputMark, inputType is assigned after the base setup rather than before it.
     */
    @Override
    public void initView() {

        super.initView();
        inputType = InputType.PHONE;
    }

    @Override
    public Object getValue() {
        // In display mode the raw stored object is returned, which may be a Contact or a list of
        // them rather than a string. In edit mode the trimmed text is returned.
        value = info.isDisplay() ? info.getValue() : edt_value.getText().toString().trim();
        return super.getValue();
    }

    @Override
    public void setBaseParams(InputInfo inputParams) {
        super.setBaseParams(inputParams);
        refresh();

    }

    @Override
    public void refresh() {
        super.refresh();
        if (info.isDisplay()) {
            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                addView(lyt_title);
            }
            txt_value = new TextView(getContext());
            txt_value.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            txt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
            txt_value.setTextColor(Color.BLACK);
            txt_value.setTextSize(value_font_size);
            if (info.getValue() instanceof Contact) {
                Contact more = (Contact) info.getValue();
                SpannableString spannableString = new SpannableString(more.getContract_phone());
                Pattern.compile("1[3|5|7|8|][0-9]{9}");
                // Each maximal digit run is one match, so a phone written as 138-0000 yields two
                // spans, 138 and 0000, both tied to the same contact.
                Pattern pattern1 = Pattern.compile("[0-9]+");
                Matcher matcher = pattern1.matcher(more.getContract_phone());
                while (matcher.find()) {
                    spannableString.setSpan(new URLSpan(
                                    matcher.group()), matcher.start(),
                            matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                txt_value.setText(spannableString);
                txt_value.setMovementMethod(LinkMovementMethod.getInstance());
                // The URLSpans serve only as range markers. Their ranges are copied onto a fresh
                // builder whose spans are cleared, and each range then gets a MyURLSpan and a blue
                // colour, so a tap opens the contact dialog instead of following a URL.
                CharSequence text = txt_value.getText();
                if (text instanceof Spannable) {
                    int end = text.length();
                    Spannable sp = (Spannable) txt_value.getText();
                    URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
                    SpannableStringBuilder style = new SpannableStringBuilder(text);
                    style.clearSpans();//should clear old spans
                    for (URLSpan urlSpan : urlSpans) {
                        MyURLSpan myURLSpan = new MyURLSpan(more);
                        style.setSpan(myURLSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(new ForegroundColorSpan(Color.BLUE), sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    txt_value.setText(style);
                }

            } else if (info.getValue() instanceof ArrayList) {
                ArrayList<Contact> list = (ArrayList<Contact>) info.getValue();
                String more_contract_phone = getMoreContact(list);
                // Digits inside a contact name also match and become spans, tied to the contact on
                // that line.
                SpannableString spannableString = new SpannableString(more_contract_phone);
                Pattern.compile("1[3|5|7|8|][0-9]{9}");
                Pattern pattern1 = Pattern.compile("[0-9]+");
                Matcher matcher = pattern1.matcher(more_contract_phone);
                while (matcher.find()) {
                    spannableString.setSpan(new URLSpan(
                                    matcher.group()), matcher.start(),
                            matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                txt_value.setText(spannableString);
                txt_value.setMovementMethod(LinkMovementMethod.getInstance());
                CharSequence text = txt_value.getText();
                if (text instanceof Spannable) {
                    int end = text.length();
                    Spannable sp = (Spannable) txt_value.getText();
                    URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
                    SpannableStringBuilder style = new SpannableStringBuilder(text);
                    style.clearSpans();//should clear old spans
                    // The first contact is skipped; the listed numbers belong to the following ones
                    // Each line of the text holds one contact, so a span's line gives its contact.
                    for (int i = 0; i < urlSpans.length; i++) {
                        URLSpan urlSpan = urlSpans[i];
                        int line = 0;
                        for (int j = 0; j < sp.getSpanStart(urlSpan); j++) {
                            if (text.charAt(j) == '\n') line++;
                        }
                        // Any span whose line has no matching contact is skipped and stays plain
                        // text.
                        if (line + 1 >= list.size()) continue;
                        MyURLSpan myURLSpan = new MyURLSpan(list.get(line + 1));
                        style.setSpan(myURLSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(new ForegroundColorSpan(Color.BLUE), sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    txt_value.setText(style);
                }
            }
            // Adds one pixel and multiplies the line height by 1.5, spacing out the
            // one-contact-per-line list.
            txt_value.setLineSpacing(1f, 1.5f);
            this.setGravity(Gravity.TOP);
            addView(txt_value);
        } else {
            if (info.isTitleVisable()) {
                initTxt_title();
                txt_title.setText(info.getTitle());
                addView(lyt_title);
            }

            edt_value = new EditText(getContext());
            edt_value.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            edt_value.setPadding(padding_h, padding_v, padding_h, padding_v);
            edt_value.setTextColor(Color.BLACK);
            edt_value.setTextSize(value_font_size);
            // Caps the entry at 11 characters and brings up a numeric keyboard.
            edt_value.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            edt_value.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
            edt_value.setBackgroundResource(R.drawable.edt_bg);
            // With a null value the box stays empty, so only the hint shows.
            if (info.getValue() != null)
                edt_value.setText(info.getValue().toString());
            edt_value.setHint(info.getHint());
            edt_value.setSingleLine();
            addView(edt_value);
        }

    }

    /**
     * Example: contacts A, B, C give B's name and phone on one line and C's on the next. The
     * trailing newline is cut off, and a list of zero or one contact gives the placeholder.
     */
    public String getMoreContact(ArrayList<Contact> list) {
        String result = "";
        for (int i = 1; i < list.size(); i++) {
            Contact more_contact = list.get(i);
            result += more_contact.getContract_user_name() + " " + more_contact.getContract_phone() + "\n";
        }
        if (result.length() > 0)
            result = result.substring(0, result.length() - 1);
        else
            result = "无";

        return result;
    }


    @Override
    public void setValue(Object obj) {
        super.setValue(obj);
        // The object is stored in both value and info so that getValue and a later refresh see it.
        // The display TextView keeps its text until refresh runs again.
        value = obj;
        info.setValue(obj);
        // edt_value exists only after an edit-mode refresh. A null object clears the box to empty
        // text.
        if (edt_value != null)
            edt_value.setText(obj == null ? "" : obj.toString());
    }

    @Override
    public boolean verification() {
        boolean boo = false;
        // A required field is read straight from the edit box, so it assumes edit mode. The value
        // field is also updated to the trimmed text.
        if (required) {
            value = edt_value.getText().toString().trim();
            if (value.equals("")) {
                Toast.makeText(getContext(), info.getTitle() + "不能为空，请填写", Toast.LENGTH_SHORT).show();
            } else {
                boo = true;
            }
        } else {
            boo = true;
        }
        return boo;
    }


    /**
     * Ties one clickable range to one contact, so the dialog uses that contact's name as its title
     * and that contact's number for both actions.
     */
    private final class MyURLSpan extends ClickableSpan {

        private Contact mContract_phone;

        MyURLSpan(Contact more_contract_phone) {
            this.mContract_phone = more_contract_phone;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
        }

        @Override
        public void onClick(View widget) {
            // The widget is rebuilt before the choice dialog opens.
            refresh();
            MessageBoxUtil.ShowList(getContext(), mContract_phone.getContract_user_name(), new String[]{"拨打电话", "发送短信"},

                    new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            switch (which) {
                                case 0:
                                    Intent intentCall = new Intent();
                                    // ACTION_DIAL with a tel URI opens the dialer with the number
                                    // filled in but does not place the call. The new-task flag
                                    // allows the start from a context that may not be an activity.
                                    intentCall.setAction(Intent.ACTION_DIAL);
                                    intentCall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intentCall.setData(Uri.parse("tel:" + mContract_phone.getContract_phone()));
                                    getContext().startActivity(intentCall);
                                    break;
                                case 1:
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_SENDTO);
                                    // ACTION_SENDTO with an smsto URI opens a messaging app
                                    // addressed to the number.
                                    intent.setData(Uri.parse("smsto:" + mContract_phone.getContract_phone()));
                                    getContext().startActivity(intent);
                            }
                        }
                    }
            );
        }
    }


}
