/*
 * Makes web addresses in a TextView open inside the app. interceptHyperLink copies the text into a
 * SpannableString and lets Linkify mark the URLs. It then swaps each URLSpan for a ClickableSpan
 * over the same range that starts WebViewActivity, and sets the text back with LinkMovementMethod
 * so taps reach the spans.
 */
package com.valnora.geography.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.valnora.geography.WebViewActivity;

/**
 * 拦截TextView中的超链接: links in the text open in WebViewActivity instead of the browser.
 */
public class AutoLinKTextViewUtil {
    private static final AutoLinKTextViewUtil instance = new AutoLinKTextViewUtil();

    public static AutoLinKTextViewUtil getInstance() {
        return instance;
    }

    public void interceptHyperLink(TextView textView) {
        Spannable text = new SpannableString(textView.getText());
        Linkify.addLinks(text, Linkify.WEB_URLS);
        URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
        // Text without addresses is left as it was, movement method included.
        if (spans.length == 0) {
            return;
        }
        for (final URLSpan span : spans) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // Removing the URLSpan keeps its default click, which opens the URL outside the app,
            // from firing as well.
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebViewActivity.start(widget.getContext(), span.getURL());
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
