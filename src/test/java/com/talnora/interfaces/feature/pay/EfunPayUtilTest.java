/*
 * Tests EfunPayUtil's static helpers against resources supplied through ResActivity. getPayItemKr
 * looks up a product id in the arrays named by the ids argument and related resources, and the is*
 * flags read yes-style strings. The tracking calls log to their SDK tags only when the matching
 * flag resource is set.
 */
package com.talnora.interfaces.feature.pay;

import static com.talnora.interfaces.ResActivity.*;
import static com.talnora.interfaces.feature.pay.EfunPayUtil.*;
import static org.junit.Assert.*;

import com.talnora.interfaces.ResActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EfunPayUtilTest {
  ResActivity a = with();
  String ids = "efun_payItemIds";

  @Test
  public void payItemKrFromTheArrays() {
    // A found item comes back as price, amount and product id.
    assertArrayEquals(new String[] {"1.99", "60", "pack1"}, getPayItemKr(a, "pack1", ids));
    assertArrayEquals(new String[] {"9.99", "330", "pack2"}, getPayItemKr(a, "pack2", ids));
    // An empty or unknown id returns null, and so does pack1 once efun_payPictures is replaced by
    // a two-entry array.
    assertNull(getPayItemKr(a, "", ids));
    assertNull(getPayItemKr(a, "pack3", ids));
    assertNull(getPayItemKr(with("efun_payPictures", new String[] {"a.gif", "b"}), "pack1", ids));
  }

  @Test
  public void flags() {
    assertFalse(isInducePay(a) || isShowPayDialog(a) || isFBPurchaseTrack(a) || isAFPurchaseTrack(a));
    // The flags accept " y " with spaces, "yes", "Y" and "y" as set.
    ResActivity y = with("efun_induce_pay", " y ", "isShowPayDialog", "yes", "efunFbPurchase", "Y",
        "efunAppsflyerPurchase", "y");
    assertTrue(isInducePay(y) && isShowPayDialog(y) && isFBPurchaseTrack(y) && isAFPurchaseTrack(y));
    // isShowPayDialog accepts "yes" but not "Y".
    assertFalse(isShowPayDialog(with("isShowPayDialog", "Y")));
  }

  @Test
  public void purchaseTrackingOnlyWhenFlagged() {
    facebookPurchaseTrack(a, "p", "1");
    appsflyerPurchaseTrack(a, "p", "1");
    // With no flags set, neither tracker logs anything.
    assertEquals("", log("EfunAdsEntrance") + log("EfunAF"));
    ResActivity y = with("efunFbPurchase", "Y", "efunAppsflyerPurchase", "Y");
    facebookPurchaseTrack(y, "p", "1");
    appsflyerPurchaseTrack(y, "p", "1");
    assertEquals("efunFbLogPurchase sku=p price=1\n", log("EfunAdsEntrance"));
    assertEquals("sendPurchaseEvent sku=p price=1\n", log("EfunAF"));
  }
}
