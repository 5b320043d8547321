package com.ce.android.base.app;

import com.ce.android.base.app.util.brand.IBrandProperties;

import java.lang.reflect.Field;

/**
 * Puts a brand made in a test into the running application.
 */
public class TestBrand {

    /**
     * Replaces the application's private brand field by reflection, so later reads of the brand
     * see this one.
     */
    public static void use(IBrandProperties brand) throws Exception {
        Field field = IncentivioAplication.class.getDeclaredField("brand");
        field.setAccessible(true);
        field.set(IncentivioAplication.getIncentivioAplicationInstance(), brand);
    }
}
