/*
 * Item instructions show when the current brand's special-instructions flag is true.
 */
package com.ce.android.base.app.util.brand;

import com.ce.android.base.app.IncentivioAplication;

public class AppConfigs {

    public static boolean showItemInstructions() {
        return IncentivioAplication.getIncentivioAplicationInstance().getBrand().isSpecialInstructionsEnabled();
    }
}
