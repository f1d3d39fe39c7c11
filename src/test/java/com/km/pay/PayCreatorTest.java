/*
 * Shows that PayCreator.createOrder takes Base64 of a JSON object, decodes it as UTF-8 and maps
 * the "order" field onto the given order class, leaving the percent-encoded order string exactly
 * as it was sent.
 */
package com.km.pay;

import android.util.Base64;

import com.km.pay.ali.AliPayOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PayCreatorTest {

    @Test
    public void anOrderIsDecodedFromBase64JsonBeforeParsing() {
        String json = "{\"order\":\"app_id=2018&biz_content=%7B%22total_amount%22%3A%226.00%22%7D&sign=abc\"}";
        String data = Base64.encodeToString(json.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT);
        AliPayOrder order = PayCreator.createOrder(AliPayOrder.class, data);
        assertEquals("app_id=2018&biz_content=%7B%22total_amount%22%3A%226.00%22%7D&sign=abc", order.getOrder());
    }
}
