/*
 * Draws a positive count as digit images, one ImageView per decimal place. Each show method splits
 * the count into digits with modulo and division, hides leading zero places with GONE and makes
 * the others VISIBLE. Each digit's drawable is set through one of two lookups: setGiftDigit for
 * gift counts, and setShareDigit for share and large counts. Once past the guards the unit view
 * always gets a digit, but its visibility is never changed here, so callers must make it visible
 * themselves.
 */
package com.valtetor.peipei.model.show;

import android.view.View;
import android.widget.ImageView;

import com.valtetor.momomeinv.R;

public class GiftDigitView {
    /**
     * Digits outside 0 to 9 leave the image as it was; callers only pass single digits taken from
     * the count.
     */
    private static void setGiftDigit(ImageView giftImageView, int num) {
        if (num == 0) {
            giftImageView.setImageResource(R.drawable.casino_gif_gift_even_0);
        } else if (num == 1) {
            giftImageView.setImageResource(R.drawable.casino_gif_gift_even_1);
        } else if (num == 2) {
            giftImageView.setImageResource(R.drawable.casino_gif_gift_even_2);
        } else if (num == 3) {
            giftImageView.setImageResource(R.drawable.casino_gif_gift_even_3);
        } else if (num == 4) {
            giftImageView.setImageResource(R.drawable.casino_gif_gift_even_4);
        } else if (num == 5) {
            giftImageView.setImageResource(R.drawable.casino_gif_gift_even_5);
        } else if (num == 6) {
            giftImageView.setImageResource(R.drawable.casino_gif_gift_even_6);
        } else if (num == 7) {
            giftImageView.setImageResource(R.drawable.casino_gif_gift_even_7);
        } else if (num == 8) {
            giftImageView.setImageResource(R.drawable.casino_gif_gift_even_8);
        } else if (num == 9) {
            giftImageView.setImageResource(R.drawable.casino_gif_gift_even_9);
        }
    }

    public static void showGiftCount(ImageView unitImageView,
            ImageView tensImageView, ImageView hundredImageView, int count) {
        if (unitImageView == null || tensImageView == null
                || hundredImageView == null) {
            return;
        }
        
        // Zero or a negative count returns before touching any view, so the views keep whatever
        // they last showed.
        if( count <= 0 )
        	return;

        // Only the last three digits are kept. For 1234, hundred is 234 / 100 = 2, tens is 123 %
        // 10 = 3 and units is 34 % 10 = 4, so 234 is shown.
        int hundred = count % 1000 / 100;
        int tens = count / 10 % 10;
        int units = count % 100 % 10;

        // A leading zero digit hides its view with GONE rather than showing a 0 image.
        if (hundred > 0) {
            hundredImageView.setVisibility(View.VISIBLE);
            setGiftDigit(hundredImageView, hundred);
        } else {
            hundredImageView.setVisibility(View.GONE);
        }

        // A zero tens digit stays visible when a hundreds digit precedes it, so 105 shows 1, 0, 5,
        // while 7 hides both upper views and shows only 7.
        if (tens > 0 || hundred > 0) {
            tensImageView.setVisibility(View.VISIBLE);
            setGiftDigit(tensImageView, tens);
        } else {
            tensImageView.setVisibility(View.GONE);
        }
        setGiftDigit(unitImageView, units);
    }
    
    /**
     * Works like showGiftCount with a fourth place and the share digit images. Counts above 9999
     * keep their last four digits, so 12345 shows thousand 2, hundred 3, tens 4 and units 5.
     */
    public static void showLargeCount(ImageView unitImageView, ImageView tensImageView,
            ImageView hundredImageView, ImageView thousandImageView, int count) {
        if (unitImageView == null || tensImageView == null
                || hundredImageView == null || thousandImageView == null ) {
            return;
        }
        
        if( count <= 0 ) {
        	return;
        }

        int thousand = count % 10000 / 1000;
        int hundred = count % 1000 / 100;
        int tens = count / 10 % 10;
        int units = count % 100 % 10;

        if (thousand > 0) {
        	thousandImageView.setVisibility(View.VISIBLE);
            setShareDigit(thousandImageView, thousand);
        } else {
        	thousandImageView.setVisibility(View.GONE);
        }
        
        if (hundred > 0 || thousand > 0) {
            hundredImageView.setVisibility(View.VISIBLE);
            setShareDigit(hundredImageView, hundred);
        } else {
            hundredImageView.setVisibility(View.GONE);
        }

        // Each place stays visible when any higher place is non-zero, so 1005 shows 1, 0, 0, 5 and
        // 40 shows only 4, 0.
        if (tens > 0 || hundred > 0 || thousand > 0) {
            tensImageView.setVisibility(View.VISIBLE);
            setShareDigit(tensImageView, tens);
        } else {
            tensImageView.setVisibility(View.GONE);
        }
        setShareDigit(unitImageView, units);
    }

    /**
     * Same digit-to-drawable lookup as setGiftDigit over the share image set; other values leave
     * the image unchanged.
     */
    private static void setShareDigit(ImageView shareImageView, int num) {
        if (num == 0) {
            shareImageView.setImageResource(R.drawable.show_sharetoboardcast_num0);
        }else if (num == 1) {
            shareImageView.setImageResource(R.drawable.show_sharetoboardcast_num1);
        }else if (num == 2) {
            shareImageView.setImageResource(R.drawable.show_sharetoboardcast_num2);
        }else if (num == 3) {
            shareImageView.setImageResource(R.drawable.show_sharetoboardcast_num3);
        }else if (num == 4) {
            shareImageView.setImageResource(R.drawable.show_sharetoboardcast_num4);
        }else if (num == 5) {
            shareImageView.setImageResource(R.drawable.show_sharetoboardcast_num5);
        }else if (num == 6) {
            shareImageView.setImageResource(R.drawable.show_sharetoboardcast_num6);
        }else if (num == 7) {
            shareImageView.setImageResource(R.drawable.show_sharetoboardcast_num7);
        }else if (num == 8) {
            shareImageView.setImageResource(R.drawable.show_sharetoboardcast_num8);
        }else if (num == 9) {
            shareImageView.setImageResource(R.drawable.show_sharetoboardcast_num9);
        }
    }

    /**
     * The three-place variant of showLargeCount. It uses the same digit split and hiding as
     * showGiftCount, but draws with the share images.
     */
    public static void showShareCount(ImageView unitShareImageView,
            ImageView tensShareImageView, ImageView hundredShareImageView,
            int count) {
        if (unitShareImageView == null || tensShareImageView == null
                || hundredShareImageView == null) {
            return;
        }
        
        if( count <= 0 )
        	return;

        int hundred = count % 1000 / 100;
        int tens = count / 10 % 10;
        int units = count % 100 % 10;

        if (hundred > 0) {
            hundredShareImageView.setVisibility(View.VISIBLE);
            setShareDigit(hundredShareImageView, hundred);
        } else {
            hundredShareImageView.setVisibility(View.GONE);
        }

        if (tens > 0 || hundred > 0) {
            tensShareImageView.setVisibility(View.VISIBLE);
            setShareDigit(tensShareImageView, tens);
        } else {
            tensShareImageView.setVisibility(View.GONE);
        }
        setShareDigit(unitShareImageView, units);
    }
}
