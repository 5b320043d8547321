/*
 * Drives the order confirmation screen through Robolectric and checks the text, visibility and
 * navigation it produces for pickup and delivery orders. Each test fills the shared OrderManager
 * and installs a configurable brand through TestBrand before it builds the activity, because the
 * screen reads both while setup runs it through its lifecycle. The Brand subclass turns each brand
 * switch into a plain field, so a test can flip one flag and start the screen again. Several tests
 * start it more than once with the same brand object, so a change made after one start applies to
 * the next.
 */
package com.ce.android.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.android.base.app.R;
import com.ce.android.base.app.TestBrand;
import com.ce.android.base.app.fragment.OrdersBaseFragment.OrderType;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.brand.DefaultBrandProperties;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.domain.Address;
import com.ce.sdk.domain.mobilelist.DisplayInfo;
import com.ce.sdk.domain.order.DeliveryInfo;
import com.ce.sdk.domain.store.Store;
import com.ce.sdk.domain.store.StoreAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmationActivityTest {

    /**
     * Every requested, delivery and pickup time in these tests uses this one value, so the
     * expected dates differ only in the display format that the brand and view type pick.
     */
    private static final String TIME = "2026-03-07T14:05:00";
    private OrderManager order;

    @Before
    public void setUp() {
        // Clears the order before each test. Tests also call setUp part-way through to start a
        // second screen from a fresh order, and the field is read again afterwards so it points at
        // the instance now in use.
        OrderManager.getOrderManagerInstance().clearInstance();
        order = OrderManager.getOrderManagerInstance();
        order.setRequestedFulFillTime(TIME);
        // The store's display title differs from its store name, so the expected messages show
        // which of the two the screen chose.
        order.setSelectedStore(new Store("Store 7", Collections.singletonList(new DisplayInfo("Main Street", null)),
                new StoreAddress("1 Main St", "Suite 4", "Springfield", "IL", "62701")));
    }

    private static Brand brand() {
        return new Brand();
    }

    /**
     * Every flag starts false except the pickup location, with the default theme and the default
     * view; that is the setting the simplest tests expect.
     */
    private static class Brand extends DefaultBrandProperties {
        AppTheme theme = AppTheme.DEFAULT;
        OrderConfirmationViewType viewType = OrderConfirmationViewType.DEFAULT;
        boolean pickupLocation = true, customText, infoLabelHidden, readyDateFormat, configurableStore;

        @Override
        public AppTheme getAppTheme() {
            return theme;
        }

        @Override
        public OrderConfirmationViewType getOrderConfirmationViewType() {
            return viewType;
        }

        @Override
        public boolean isShowPickupLocationInOrderConfirmation() {
            return pickupLocation;
        }

        @Override
        public boolean isOrderConfirmationCustomTextEnabled() {
            return customText;
        }

        @Override
        public boolean isOrderInfoLabelHidden() {
            return infoLabelHidden;
        }

        @Override
        public boolean isOrderReadyDateFormat() {
            return readyDateFormat;
        }

        @Override
        public boolean isConfigurableStoreAvailable() {
            return configurableStore;
        }
    }

    /**
     * Brand and order must be set before buildActivity, because setup runs creation through resume
     * and the screen reads them then. A null order number selects the message form that has no
     * order number.
     */
    private Activity start(IBrandProperties brand, OrderType orderType, String orderNumber) throws Exception {
        TestBrand.use(brand);
        order.setOrderType(orderType);
        order.setOrderNumber(orderNumber);
        return Robolectric.buildActivity(OrderConfirmationActivity.class).setup().get();
    }

    private static TextView view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return view(activity, id).getText().toString();
    }

    /**
     * Registers on the local broadcast manager for the refresh action and returns the live list
     * that the receiver appends to. It must be called before the screen starts so that no request
     * goes unseen.
     */
    private static List<Intent> receiveRefreshRequests() {
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("refresh_request"));
        return received;
    }

    @Test
    public void showsPlacedPickupOrderAndDoneGoesBackToStarter() throws Exception {
        List<Intent> refreshRequests = receiveRefreshRequests();
        Activity activity = start(brand(), OrderType.ORDER_TYPE_PICKUP, "42");

        // The default view fills the ids that end in new. With order number 42 the message leads
        // with that number, and the date shows as month/day with a 12-hour time.
        assertEquals("Your pickup order is confirmed.", text(activity, R.id.activity_order_confirmation_order_status_text_view_new));
        assertEquals("Order #42 will be ready at Main Street on 03/07 at 2:05 PM.",
                text(activity, R.id.activity_order_confirmation_order_ready_time_text_view_new));
        // The expected store address keeps the doubled spaces between some parts exactly as the
        // screen joins them.
        assertEquals("1 Main St,  Suite 4, Springfield,  IL  62701", text(activity, R.id.store_address_text_view));
        assertEquals(View.VISIBLE, view(activity, R.id.store_address_text_view).getVisibility());
        // A pickup order shows the ASAP line, while the delivery test expects it gone.
        assertEquals(View.VISIBLE, view(activity, R.id.activity_order_confirmation_order_ready_time_text_view_for_asap_new).getVisibility());

        activity.findViewById(R.id.activity_order_confirmation_done_button_new).performClick();
        // Idling the main looper runs the work posted by the click, including delivery of the
        // local broadcast, before the checks below.
        shadowOf(Looper.getMainLooper()).idle();

        // Done clears the order type, opens StarterActivity, finishes this screen and sends
        // exactly one refresh request.
        assertNull(OrderManager.getOrderManagerInstance().getOrderType());
        assertEquals(StarterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(1, refreshRequests.size());
    }

    @Test
    public void deliveryMessagesAndAddressInDefaultView() throws Exception {
        order.setFullAddress("9 Elm Road");
        order.setAptSuite("Apt 3");
        order.setDeliveryTime(TIME);
        Activity activity = start(brand(), OrderType.ORDER_TYPE_DELIVERY, "42");
        assertEquals("Order #42 will be delivered on 03/07 at 2:05 PM.",
                text(activity, R.id.activity_order_confirmation_order_ready_time_text_view_new));
        // With both values set, the apartment or suite comes first, then the full address,
        // separated by a comma.
        assertEquals("Apt 3, 9 Elm Road", text(activity, R.id.order_delivery_address_text_view));
        assertEquals("Your delivery order is confirmed.", text(activity, R.id.activity_order_confirmation_order_status_text_view_new));
        // A delivery order hides both the ASAP line and the collection info in the default view.
        assertEquals(View.GONE, view(activity, R.id.activity_order_confirmation_order_ready_time_text_view_for_asap_new).getVisibility());
        assertEquals(View.GONE, view(activity, R.id.activity_order_confirmation_order_collection_info_text_view_new).getVisibility());

        // Without a full address, the address comes from the order's delivery info.
        setUp();
        order.setDeliveryInfo(new DeliveryInfo(new Address("1 Oak St", "Unit 2", "Springfield", "IL", "62701")));
        // A null order number switches the message from Order #N to Your order.
        activity = start(brand(), OrderType.ORDER_TYPE_DELIVERY, null);
        assertEquals("Your order will be delivered on 03/07 at 2:05 PM.",
                text(activity, R.id.activity_order_confirmation_order_ready_time_text_view_new));
        // Parts taken from the delivery info are joined with a comma and a single space each,
        // unlike the store address.
        assertEquals("1 Oak St, Unit 2, Springfield, IL, 62701", text(activity, R.id.order_delivery_address_text_view));
    }

    @Test
    public void pickupWithoutOrderNumberUsesStoreTitleWithoutDisplayInfo() throws Exception {
        // A store with null display info makes the message fall back to the store title.
        order.setSelectedStore(new Store("Store 7", null, null));
        order.setOrderOptionPickupInstructions("Curbside, blue car");
        Activity activity = start(brand(), OrderType.ORDER_TYPE_PICKUP, null);
        assertEquals("Your order will be ready at Store 7 on 03/07 at 2:05 PM.",
                text(activity, R.id.activity_order_confirmation_order_ready_time_text_view_new));
        // Pickup instructions set on the order appear in the option info view and make it visible.
        assertEquals("Curbside, blue car", text(activity, R.id.order_option_info));
        assertEquals(View.VISIBLE, view(activity, R.id.order_option_info).getVisibility());
    }

    @Test
    public void legacyViewUsesTheOrdersDate() throws Exception {
        Brand brand = brand();
        // The legacy view hides the default layout and writes into the ids without the new suffix.
        // Its date shows as day, abbreviated month and four-digit year.
        brand.viewType = IBrandProperties.OrderConfirmationViewType.LEGACY;
        order.setOrderOptionDeliveryInstructions("Leave at the door");
        Activity activity = start(brand, OrderType.ORDER_TYPE_DELIVERY, "42");
        assertEquals(View.GONE, activity.findViewById(R.id.default_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.legacy_layout).getVisibility());
        assertEquals("Order #42 will be delivered on 07-Mar-2026 at 2:05 PM.",
                text(activity, R.id.activity_order_confirmation_order_ready_time_text_view));
        assertEquals(View.VISIBLE, view(activity, R.id.activity_order_confirmation_order_ready_time_text_view_for_asap).getVisibility());
        // Delivery instructions land in the legacy option info view.
        assertEquals("Leave at the door", text(activity, R.id.order_option_info_legacy));

        order.setPickupTime(TIME);
        // The same brand object is still installed, so flipping this flag after the first start
        // changes the second. With the flag on, the legacy date reads as abbreviated month, a
        // spaced dash and the day.
        brand.readyDateFormat = true;
        activity = start(brand, OrderType.ORDER_TYPE_PICKUP, null);
        assertEquals("Your order will be ready at Main Street on Mar - 07 at 2:05 PM.",
                text(activity, R.id.activity_order_confirmation_order_ready_time_text_view));
        assertEquals("Your pickup order is confirmed.", text(activity, R.id.activity_order_confirmation_order_status_text_view));
        assertEquals(View.GONE, view(activity, R.id.activity_order_confirmation_order_ready_time_text_view_for_asap).getVisibility());
    }

    @Test
    public void withoutPickupLocationOnlyTheDateIsShown() throws Exception {
        Brand brand = brand();
        // With the pickup location off, the sentence stops at "on" and the date moves to a
        // separate date view, shown without the time.
        brand.pickupLocation = false;
        Activity activity = start(brand, OrderType.ORDER_TYPE_DELIVERY, "42");
        assertEquals("Your order will be delivered on", text(activity, R.id.activity_order_confirmation_order_ready_time_text_view));
        assertEquals("07-Mar-2026", text(activity, R.id.activity_order_confirmation_date_and_time_new));
        assertEquals(View.VISIBLE, view(activity, R.id.activity_order_confirmation_date_and_time_new).getVisibility());

        brand.viewType = IBrandProperties.OrderConfirmationViewType.LEGACY;
        // The legacy view splits the sentence the same way. A pickup order says "ready" instead of
        // "delivered", with no place named.
        activity = start(brand, OrderType.ORDER_TYPE_PICKUP, "42");
        assertEquals("Your order will be ready on", text(activity, R.id.activity_order_confirmation_order_ready_time_text_view));
        assertEquals("07-Mar-2026", text(activity, R.id.activity_order_confirmation_date_and_time));
    }

    @Test
    public void storeAddressCleanUp() throws Exception {
        // Each case fixes how missing parts leave separators behind. A null first line drops its
        // comma, and a null state drops out with its spacing. A null second line and city leave an
        // empty slot between commas. An empty first line still leaves a leading comma.
        order.setSelectedStore(new Store("Store 7", null, new StoreAddress(null, "Suite 4", "Springfield", null, "62701")));
        assertEquals("Suite 4, Springfield,  62701", text(start(brand(), OrderType.ORDER_TYPE_PICKUP, "1"), R.id.store_address_text_view));
        order.setSelectedStore(new Store("Store 7", null, new StoreAddress("1 Main St", null, null, null, "62701")));
        assertEquals("1 Main St, ,  62701", text(start(brand(), OrderType.ORDER_TYPE_PICKUP, "1"), R.id.store_address_text_view));
        order.setSelectedStore(new Store("Store 7", null, new StoreAddress("", null, "Springfield", "IL", "62701")));
        assertEquals(", Springfield,  IL  62701", text(start(brand(), OrderType.ORDER_TYPE_PICKUP, "1"), R.id.store_address_text_view));
    }

    @Test
    public void cardThemeInflatesTheCardLayout() throws Exception {
        Brand brand = brand();
        // The card theme wraps the content in a FrameLayout whose first child carries a
        // background, while the message ids stay the same.
        brand.theme = IBrandProperties.AppTheme.CARD;
        Activity activity = start(brand, OrderType.ORDER_TYPE_PICKUP, "42");
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
        assertNotNull(((ViewGroup) content.getChildAt(0)).getChildAt(0).getBackground());
        assertEquals("Order #42 will be ready at Main Street on 03/07 at 2:05 PM.",
                text(activity, R.id.activity_order_confirmation_order_ready_time_text_view_new));
    }

    @Test
    public void customTextAndCollectionInfoFlags() throws Exception {
        Brand brand = brand();
        // Custom text shows only when this flag is on, with a different message for pickup and for
        // delivery.
        brand.customText = true;
        Activity activity = start(brand, OrderType.ORDER_TYPE_PICKUP, "42");
        assertEquals("Thank you! We will have your food ready.", text(activity, R.id.order_confirmation_custom_text));
        assertEquals(View.VISIBLE, view(activity, R.id.order_confirmation_custom_text).getVisibility());
        // The collection hint depends on the order number: with one it asks for the number, and
        // without one it asks for a name.
        assertEquals("Show your order number at the counter to collect your order.",
                text(activity, R.id.activity_order_confirmation_order_collection_info_text_view));

        order.setFullAddress("9 Elm Road");
        activity = start(brand, OrderType.ORDER_TYPE_DELIVERY, "42");
        assertEquals("Thank you! Your food is on its way.", text(activity, R.id.order_confirmation_custom_text));

        brand.customText = false;
        activity = start(brand, OrderType.ORDER_TYPE_PICKUP, null);
        assertEquals(View.GONE, view(activity, R.id.order_confirmation_custom_text).getVisibility());
        assertEquals("Give your name at the counter to collect your order.",
                text(activity, R.id.activity_order_confirmation_order_collection_info_text_view));

        // Hiding the info label hides the collection info view altogether.
        brand.infoLabelHidden = true;
        activity = start(brand, OrderType.ORDER_TYPE_PICKUP, null);
        assertEquals(View.GONE, view(activity, R.id.activity_order_confirmation_order_collection_info_text_view).getVisibility());
    }

    @Test
    public void backArrowAndSystemBack() throws Exception {
        List<Intent> refreshRequests = receiveRefreshRequests();
        Brand brand = brand();
        brand.configurableStore = true;
        Activity activity = start(brand, OrderType.ORDER_TYPE_PICKUP, "42");
        // With the configurable store flag on, the action bar back arrow clears the order number
        // and opens MainActivity without sending a refresh request.
        activity.findViewById(R.id.action_bar_back_image_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(OrderManager.getOrderManagerInstance().getOrderNumber());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(refreshRequests.isEmpty());

        // The order is reset so that the second start has order number 42 again.
        setUp();
        activity = start(brand, OrderType.ORDER_TYPE_PICKUP, "42");
        // System back only finishes the screen: nothing new starts and the order number stays set.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("42", OrderManager.getOrderManagerInstance().getOrderNumber());
    }
}
