/*
 * Implements g_2 with a method a that ignores both its arguments and does nothing.
 */
package com.example.myramazancalender;

import java.util.ArrayList;

import q2.d_2;
import q2.g_2;

public final class PurchaseHistoryCallback implements g_2 {
    @Override

    public final void a(d_2 billingResult, ArrayList list) {

    }
}
