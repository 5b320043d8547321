/*
 * Checks how ViewOrderItemArrayAdapter renders order rows: titles, prices, quantity, discounts,
 * images, option lines, and the buttons that call back to a listener. Rows come either from a real
 * ListView after the adapter is attached and the main looper idles, or from calling getView
 * directly with the ListView as parent. The builders fix the quantity at 2 and turn an empty
 * sub-item array into a null option list, so leaf options carry no children.
 */
package com.ce.android.base.app.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ce.android.base.app.R;
import com.ce.android.base.app.TestBrand;
import com.ce.android.base.app.util.brand.DefaultBrandProperties;
import com.ce.sdk.domain.mobilelist.DisplayInfo;
import com.ce.sdk.domain.order.ItemTotal;
import com.ce.sdk.domain.order.OrderDiscount;
import com.ce.sdk.domain.order.OrderItem;
import com.ce.sdk.domain.order.OrderSubItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewOrderItemArrayAdapterTest {

    private Activity activity;
    private ListView listView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        listView = new ListView(activity);
        activity.setContentView(listView);
    }

    private static ArrayList<OrderSubItem> options(OrderSubItem... subItems) {
        return new ArrayList<>(Arrays.asList(subItems));
    }

    private static OrderSubItem option(String title, long unitPrice, OrderSubItem... subItems) {
        return new OrderSubItem(title, unitPrice, null, subItems.length == 0 ? null : options(subItems));
    }

    private static OrderItem item(String title, String image, long unitPrice, ItemTotal itemTotal,
                                  List<OrderDiscount> discounts, ArrayList<OrderSubItem> options) {
        // A null image gives display info with no image list, and the row answers by hiding its
        // image view.
        return new OrderItem(new DisplayInfo(title, image == null ? null : Collections.singletonList(image)),
                unitPrice, 2, itemTotal, discounts, options);
    }

    private View row(ViewOrderItemArrayAdapter adapter, int position, View recycled) {
        return adapter.getView(position, recycled, listView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Each top-level option is one TextView in the sub list; nested options and discounts are
     * folded into their parent's text.
     */
    private static List<String> optionLines(View row) {
        LinearLayout lines = row.findViewById(R.id.order_item_sub_list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i++) {
            texts.add(((TextView) lines.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void listShowsItemsWithOptionsDiscountsAndImages() {
        List<OrderItem> items = Arrays.asList(
                item("Burger", "/data/burger.png", 3000, new ItemTotal(4250),
                        Collections.singletonList(new OrderDiscount("Happy hour", 1500)),
                        options(option("Cheese", 500, option("Cheddar", 0)), option("Onion", 0))),
                item("Fries", null, 2000, null, null, null));
        listView.setAdapter(new ViewOrderItemArrayAdapter(activity, items));
        shadowOf(Looper.getMainLooper()).idle();

        View first = listView.getChildAt(0);
        assertEquals("Burger", text(first, R.id.order_cart_order_item_title));
        // Amounts are shown divided by 1000: the item total of 4250 reads as $4.25 and is used as
        // is, not multiplied by the quantity of 2.
        assertEquals("$4.25", text(first, R.id.item_price));
        assertEquals("2", text(first, R.id.lbl_quantity));
        assertEquals("Current quantity: 2", first.findViewById(R.id.lbl_quantity).getContentDescription());
        assertEquals("Happy hour", text(first, R.id.applied_offer_item_title));
        // The item discount of 1500 shows as ($1.50), in parentheses.
        assertEquals("($1.50)", text(first, R.id.reduced_price));
        assertEquals(View.GONE, first.findViewById(R.id.divider).getVisibility());
        // The absolute path is loaded as a file URI. startsWith allows for anything the loader
        // adds after the URI in its key for a view.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) first.findViewById(R.id.item_image)).startsWith("file:///data/burger.png"));
        // A priced option ends with its price after a plus sign and no dollar sign. An unpriced
        // option keeps a trailing space. A child goes on a new line after a tab and a bullet.
        assertEquals(Arrays.asList("- Cheese (+0.50)\n\t \u2022 Cheddar", "- Onion "), optionLines(first));

        View second = listView.getChildAt(1);
        assertEquals("Fries", text(second, R.id.order_cart_order_item_title));
        // With no item total the unit price of 2000 is shown, again not multiplied by the
        // quantity.
        assertEquals("$2.00", text(second, R.id.item_price));
        assertEquals(View.GONE, second.findViewById(R.id.item_image).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.divider).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.applied_offer_layout).getVisibility());
    }

    @Test
    public void priceChoice() {
        ViewOrderItemArrayAdapter adapter = new ViewOrderItemArrayAdapter(activity, Arrays.asList(
                item("Soup", null, 3500, new ItemTotal(0), null, null),
                item("Tea", null, 1250, null, null, null), new OrderItem(null, 500, 1, null, null, null)));
        // A zero item total counts as missing, so 3500 falls back to the unit price. The third
        // item has no display info and gets an empty title.
        assertEquals("$3.50", text(row(adapter, 0, null), R.id.item_price));
        assertEquals("$1.25", text(row(adapter, 1, null), R.id.item_price));
        View untitled = row(adapter, 2, null);
        assertEquals("", text(untitled, R.id.order_cart_order_item_title));
        assertEquals("$0.50", text(untitled, R.id.item_price));
    }

    @Test
    public void optionLinesWithPricesDiscountsAndNestedIndentation() {
        // This sub-item discount has an empty title. The expected line labels it Discount, indents
        // it by two em spaces and shows the amount as negative.
        OrderSubItem sauce = new OrderSubItem("Sauce", 0, Collections.singletonList(new OrderDiscount("", 250)),
                options(option("Hot", 0)));
        OrderSubItem burger = new OrderSubItem("Burger", 0, null,
                options(option("Cheese", 1000, sauce, option("Mild", 0)), option("Onion", 0)));
        // The title is longer than 50 characters, so the cut-off rule applies.
        String title = "A very long option title that runs on for more than fifty letters";
        View row = row(new ViewOrderItemArrayAdapter(activity, Collections.singletonList(
                item("Meal", null, 9000, null, null, options(burger, option(title, 750))))), 0, null);
        // Each level of nesting adds one tab before the bullet, from one for Cheese to three for
        // Hot. A parent with children and no price keeps its trailing space before the newline.
        assertEquals(Arrays.asList(
                "- Burger \n\t \u2022 Cheese (+1.00)\n\t\t \u2022 Sauce\n\u2003\u2003- Discount (-0.25)"
                        + "\n\t\t\t \u2022 Hot\n\t\t \u2022 Mild\n\t \u2022 Onion",
                ("- " + title).substring(0, 50) + "... (+0.75)"), optionLines(row));
    }

    @Test
    public void recycledRowShowsOnlyItsOwnItem() {
        ViewOrderItemArrayAdapter adapter = new ViewOrderItemArrayAdapter(activity, Arrays.asList(
                item("Salad", null, 1000, null, null, options(option("Feta", 0))),
                item("Pizza", "assets://pizza.png", 1000, null, null, options(option("Olives", 0)))));
        // Salad has no image, so the fresh row hides its image view.
        View row = row(adapter, 0, null);
        assertEquals(View.GONE, row.findViewById(R.id.item_image).getVisibility());
        // Passing the row back as the recycled view returns the same instance. That row must then
        // show the image again and replace the earlier option lines rather than add to them.
        assertEquals(row, row(adapter, 1, row));
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_image).getVisibility());
        assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) row.findViewById(R.id.item_image)).startsWith("assets://pizza.png"));
        assertEquals(Collections.singletonList("- Olives "), optionLines(row));
    }

    @Test
    public void buttonsReachTheListenerAndFollowTheBrand() throws Exception {
        OrderItem orderItem = item("Wrap", null, 1000, null, null, null);
        ViewOrderItemArrayAdapter adapter = new ViewOrderItemArrayAdapter(activity, Collections.singletonList(orderItem));
        View row = row(adapter, 0, null);
        // With no listener set, clicking remove leaves the row unchanged and does not throw.
        row.findViewById(R.id.img_remove).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.lbl_instructions_image).getVisibility());

        List<String> calls = new ArrayList<>();
        adapter.setViewOrderItemAdapterListener(new ViewOrderItemArrayAdapter.ViewOrderItemAdapterListener() {
            @Override
            public void onDeleteButtonClicked(OrderItem clicked) {
                calls.add("delete " + clicked.getDisplayInfo().getTitle());
            }

            @Override
            public void onEditButtonClicked(OrderItem clicked) {
                calls.add("edit " + clicked.getDisplayInfo().getTitle());
            }

            @Override
            public void onInstructionsClicked(OrderItem clicked) {
                calls.add("instructions " + clicked.getDisplayInfo().getTitle());
            }
        });
        row.findViewById(R.id.img_remove).performClick();
        row.findViewById(R.id.lbl_edit).performClick();
        row.findViewById(R.id.lbl_instructions_image).performClick();
        // Each button hands the row's own item to the matching listener method, in click order.
        assertEquals(Arrays.asList("delete Wrap", "edit Wrap", "instructions Wrap"), calls);

        // A new row is built after the brand changes. It must hide the instructions button,
        // upper-case the title through a transformation method and, for the card theme, come
        // wrapped in a FrameLayout with a background.
        TestBrand.use(new DefaultBrandProperties() {
            @Override
            public boolean isSpecialInstructionsEnabled() {
                return false;
            }

            @Override
            public boolean isUpperCaseTitlesEnabled() {
                return true;
            }

            @Override
            public AppTheme getAppTheme() {
                return AppTheme.CARD;
            }
        });
        row = row(adapter, 0, null);
        assertEquals(View.GONE, row.findViewById(R.id.lbl_instructions_image).getVisibility());
        assertNotNull(((TextView) row.findViewById(R.id.order_cart_order_item_title)).getTransformationMethod());
        assertTrue(row instanceof FrameLayout);
        assertNotNull(((FrameLayout) row).getChildAt(0).getBackground());
    }
}
