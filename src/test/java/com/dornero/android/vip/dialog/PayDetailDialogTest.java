/*
 * Shows the VIP pay detail dialog the way a host would, then checks its texts and the report the
 * open button sends to the host.
 */
package com.dornero.android.vip.dialog;

import static com.ixsanor.apps.xxc.TestSupport.startGame;
import static com.ixsanor.apps.xxc.TestSupport.texts;
import static com.ixsanor.apps.xxc.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dornero.android.vip.VipPlugin;
import com.s1.lib.plugin.PluginResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PayDetailDialogTest {

    @Test
    public void showsBothTablesAndTheOpenButtonTellsTheHost() {
        List<PluginResult> heard = new ArrayList<>();
        VipPlugin vip = new VipPlugin();
        // The host lambda also checks that the result names vip as its plugin.
        vip.showPayDetailDialog(startGame(), (plugin, result) -> {
            assertEquals(vip, plugin);
            heard.add(result);
        });
        // The dialog is created inside runOnUiThread, so the test waits for it to appear.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayDetailDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        List<TextView> views = texts(dialog.getWindow().getDecorView());
        List<String> texts = new ArrayList<>();
        views.forEach(view -> texts.add(view.getText().toString()));
        // Text order: the monthly table's header, two rows of pay way, price and growth, then the
        // yearly table with one row, and finally the open button's label.
        assertEquals(List.of("按月支付", "支付方式", "价格", "成长速度", "支付宝", "10元", "12点/每天", "手机支付", "15元",
                "10点/每天", "按年支付", "支付方式", "价格", "成长速度", "支付宝", "120元", "15点/每天", "立即开通"), texts);

        ((View) views.get(texts.indexOf("立即开通")).getParent()).performClick();
        // Clicking the label's parent closes the dialog, and the host hears OK.
        assertFalse(dialog.isShowing());
        assertEquals(PluginResult.Status.OK, heard.get(0).getStatus());
    }
}
