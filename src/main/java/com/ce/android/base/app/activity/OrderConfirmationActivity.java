/*
 * Shows the confirmation screen for an order that has just been placed, reading every value from
 * the shared OrderManager singleton and the brand settings of the application instance. onCreate
 * picks a layout by app theme, styles the views, fills either the default or the legacy view with
 * instructions, address and timing text, and wires the done and back buttons. getItemDisplayTitle
 * and orderReadyDateFormat turn the order's time string into display text. The done and back
 * buttons both clear the OrderManager and return to a start screen; the done buttons also
 * broadcast a refresh request.
 */
package com.ce.android.base.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.fragment.OrdersBaseFragment.OrderType;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.domain.Address;
import com.ce.sdk.domain.order.DeliveryInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * This Activity displays the order confirmation details.
 */
public class OrderConfirmationActivity extends Activity {
    /**
     * Log tag used by the button click handlers.
     */
    private static final String TAG = "OrderConfirmationActivity";
    /**
     * Read once when the instance is created, before onCreate runs, so every branch below uses
     * this snapshot of the order type rather than re-reading it.
     */
    private OrderType orderType = OrderManager.getOrderManagerInstance().getOrderType();

    /**
     * Turns an order time of the form "yyyy-MM-dd'T'HH:mm:ss" into either a time ("h:mm a") or a
     * date ("dd-MMM-yyyy"), chosen by the flag. A null or empty input returns the "as soon as
     * possible" string whatever the flag is. For example, a time part of 14:30:00 gives "2:30 PM",
     * and a date part of day 5 in March gives "05-Mar-" followed by the four-digit year.
     */
    private String getItemDisplayTitle(String aDateTime, boolean isTimeInformationRequired) {
        String listTitle;
        if ((aDateTime == null) || (aDateTime.equals(""))) {
            listTitle = getResources().getString(R.string.time_picker_item_as_soon_as_possible_text);
        } else {
            // DateFormat.parse(String) reads from the start and need not consume the whole text,
            // so trailing characters after the seconds, such as a zone suffix, do not cause a
            // failure.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            // Starts at the current moment; if parsing fails the calendar is left unchanged, so
            // the device's current date or time is displayed instead.
            Calendar calendar = Calendar.getInstance();

            try {
                calendar.setTime(formatter.parse(aDateTime));
            } catch (ParseException e) {
                // Parse failures are only printed; the method still returns a formatted value.
                e.printStackTrace();
            }

            // Locale.US fixes the English month abbreviation and AM/PM marker whatever the device
            // locale is. orderReadyDateFormat relies on the '-' separators of this pattern.
            SimpleDateFormat formatDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            SimpleDateFormat formatTime = new SimpleDateFormat("h:mm a", Locale.US);

            if (isTimeInformationRequired) {
                listTitle = formatTime.format(calendar.getTime());
            } else {
                listTitle = formatDate.format(calendar.getTime());
            }
        }

        return listTitle;
    }

    /**
     * Builds the whole screen in one pass. The view lookups are used without null checks, so both
     * layouts must declare every id looked up here.
     */
    @Override
    @SuppressLint("StringFormatInvalid")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme enum's name is compared case-insensitively with "CARD" to pick the card
        // layout; every other theme uses the standard layout.
        if((IncentivioAplication.getIncentivioAplicationInstance().getBrand().getAppTheme().name()).equalsIgnoreCase("CARD"))
            setContentView(R.layout.activity_order_confirmation_card);
        else
            setContentView(R.layout.activity_order_confirmation);
        // The layout carries its own title text and back button, so the platform action bar is
        // hidden when one exists.
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        this.setTitle(R.string.accessbility_confirmation);

        // Containers for the two confirmation styles. Only the LEGACY branch changes their
        // visibility; otherwise they keep the visibility set in the layout.
        RelativeLayout defaultLayout = findViewById(R.id.default_layout);
        RelativeLayout legacyLayout = findViewById(R.id.legacy_layout);

        TextView abTitle = findViewById(R.id.action_bar_title);
        CommonUtils.setTextViewStyle(this, abTitle, TextViewUtils.TextViewTypes.ACTION_BAR);
        TextView orderStatusTextView = findViewById(R.id.activity_order_confirmation_order_status_text_view);
        CommonUtils.setTextViewStyle(this.getApplicationContext(), orderStatusTextView, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        TextView orderStatusTextViewNew = findViewById(R.id.activity_order_confirmation_order_status_text_view_new);
        CommonUtils.setTextViewStyle(this.getApplicationContext(), orderStatusTextViewNew, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        // Both status views start with the generic status text; the timing branches below
        // overwrite one of them with a delivery or pickup status.
        orderStatusTextView.setText(getString(R.string.order_status_text));
        orderStatusTextViewNew.setText(getString(R.string.order_status_text));
        TextView collectionInfoTextView = findViewById(R.id.activity_order_confirmation_order_collection_info_text_view);
        CommonUtils.setTextViewStyle(getApplicationContext(), collectionInfoTextView, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        TextView collectionInfoTextViewNew = findViewById(R.id.activity_order_confirmation_order_collection_info_text_view_new);
        CommonUtils.setTextViewStyle(getApplicationContext(), collectionInfoTextViewNew, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        TextView storeAddressTextView = findViewById(R.id.store_address_text_view);
        CommonUtils.setTextViewStyle(getApplicationContext(), storeAddressTextView, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        TextView deliveryAddressTextView = findViewById(R.id.order_delivery_address_text_view);
        CommonUtils.setTextViewStyle(getApplicationContext(), deliveryAddressTextView, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);

        // The plain ids are filled by the LEGACY branch and the no-pickup-location branch, and the
        // "New" ids by the DEFAULT branch.
        TextView readyTimeTextView = findViewById(R.id.activity_order_confirmation_order_ready_time_text_view);
        TextView readyTimeAsapTextView = findViewById(R.id.activity_order_confirmation_order_ready_time_text_view_for_asap);
        TextView dateAndTimeTextView = findViewById(R.id.activity_order_confirmation_date_and_time);
        TextView readyTimeTextViewNew = findViewById(R.id.activity_order_confirmation_order_ready_time_text_view_new);
        TextView readyTimeAsapTextViewNew = findViewById(R.id.activity_order_confirmation_order_ready_time_text_view_for_asap_new);
        TextView dateAndTimeTextViewNew = findViewById(R.id.activity_order_confirmation_date_and_time_new);
        TextView customTextView = findViewById(R.id.order_confirmation_custom_text);

        CommonUtils.setTextViewStyle(this.getApplicationContext(), customTextView, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        CommonUtils.setTextViewStyle(this.getApplicationContext(), readyTimeTextView, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        CommonUtils.setTextViewStyle(this.getApplicationContext(), readyTimeAsapTextView, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        CommonUtils.setTextViewStyle(this.getApplicationContext(), dateAndTimeTextView, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        CommonUtils.setTextViewStyle(this.getApplicationContext(), readyTimeTextViewNew, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        CommonUtils.setTextViewStyle(this.getApplicationContext(), readyTimeAsapTextViewNew, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        CommonUtils.setTextViewStyle(this.getApplicationContext(), dateAndTimeTextViewNew, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);

        // Today's date on the device as "MM/dd". The default view replaces it with the order's
        // date when the order's time can be parsed.
        Date currentDate = new Date();
        // Device-locale "MM/dd" formatter, reused below to reformat the order's own date.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd", Locale.getDefault());
        String dateAsString = sdf.format(currentDate);

        // The store address is computed for every order type, but only the pickup path of the
        // DEFAULT view explicitly makes it visible.
        storeAddressTextView.setText(getStorePickupAddress());
        // Delivery orders never show the collection info label; for pickup the brand can hide it,
        // and otherwise its text depends on whether an order number exists.
        if (orderType == OrderType.ORDER_TYPE_DELIVERY) {
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isOrderConfirmationCustomTextEnabled()) {
                customTextView.setVisibility(View.VISIBLE);
                customTextView.setText(getResources().getString(R.string.confirmation_custom_text_delivery));
            }
            collectionInfoTextViewNew.setVisibility(View.GONE);
            collectionInfoTextView.setVisibility(View.GONE);
        } else {
            // The same brand flag controls the custom text for both order types; only the string
            // resource differs.
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isOrderConfirmationCustomTextEnabled()) {
                customTextView.setVisibility(View.VISIBLE);
                customTextView.setText(getResources().getString(R.string.confirmation_custom_text_pick_up));
            }
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isOrderInfoLabelHidden()) {
                collectionInfoTextViewNew.setVisibility(View.GONE);
                collectionInfoTextView.setVisibility(View.GONE);
            } else {
                collectionInfoTextViewNew.setVisibility(View.VISIBLE);
                collectionInfoTextView.setVisibility(View.VISIBLE);
                // Build text including order number
                if (OrderManager.getOrderManagerInstance().getOrderNumber() != null) {
                    collectionInfoTextViewNew.setText(R.string.order_collect_info_text);
                    collectionInfoTextView.setText(R.string.order_collect_info_text);
                } else {
                    collectionInfoTextViewNew.setText(R.string.order_collect_info_text_without_order_number);
                    collectionInfoTextView.setText(R.string.order_collect_info_text_without_order_number);
                }
            }
        }

        // Three layouts of timing text: the DEFAULT and LEGACY styles when the brand shows the
        // pickup location, and a plain date line otherwise. If the brand shows the location but
        // its view type is neither DEFAULT nor LEGACY, no instructions or timing text are added.
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isShowPickupLocationInOrderConfirmation()) {
            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().getOrderConfirmationViewType().equals(IBrandProperties.OrderConfirmationViewType.DEFAULT)) {
                // The instruction text follows the order type: delivery instructions for delivery,
                // pickup instructions for everything else. Null or empty text leaves the
                // instruction view as the layout defines it.
                String orderDeliveryInstruction;
                if (orderType == OrderType.ORDER_TYPE_DELIVERY) {
                    orderDeliveryInstruction = OrderManager.getOrderManagerInstance().getOrderOptionDeliveryInstructions();
                } else {
                    orderDeliveryInstruction = OrderManager.getOrderManagerInstance().getOrderOptionPickupInstructions();
                }
                if ((orderDeliveryInstruction != null) && (!orderDeliveryInstruction.isEmpty())) {
                    TextView orderOptionDesc = findViewById(R.id.order_option_info);
                    CommonUtils.setTextViewStyle(this.getApplicationContext(), orderOptionDesc, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
                    orderOptionDesc.setText(orderDeliveryInstruction);
                    orderOptionDesc.setVisibility(View.VISIBLE);
                }
                // Timing text is produced only when a requested fulfilment time exists. The
                // order's fulfilment time takes precedence, and the requested time is used when it
                // is null or empty.
                if (OrderManager.getOrderManagerInstance().getRequestedFulFillTime() != null) {
                    String orderTime = OrderManager.getOrderManagerInstance().getOrderFulfillTime();
                    if (orderTime == null || orderTime.equals("")) {
                        orderTime = OrderManager.getOrderManagerInstance().getRequestedFulFillTime();
                    }
                    try {
                        // Reformats the order's date as "MM/dd"; a time whose date part is the 5th
                        // of March becomes "03/05". On a parse failure dateAsString keeps today's
                        // date.
                        dateAsString = sdf.format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(orderTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The ASAP label appears when the brand asks for it and no explicit delivery
                    // or pickup time was chosen. It is set independently of the timing text, so
                    // both can be visible.
                    if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isASAPMessageRequiredForOrderConfirmation()) {
                        // Show the ASAP message when no time was chosen
                        if (orderType == OrderType.ORDER_TYPE_DELIVERY) {
                            if (OrderManager.getOrderManagerInstance().getDeliveryTime() == null) {
                                readyTimeAsapTextViewNew.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (OrderManager.getOrderManagerInstance().getPickupTime() == null) {
                                readyTimeAsapTextViewNew.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    String textMessageTimingInformation = "";
                    if (orderType == OrderType.ORDER_TYPE_DELIVERY) {
                        DeliveryInfo deliveryInfo = OrderManager.getOrderManagerInstance().getDeliveryInfo();
                        // Keeps the view's current typeface and only adds bold.
                        deliveryAddressTextView.setTypeface(deliveryAddressTextView.getTypeface(), Typeface.BOLD);
                        // Re-reads the order type from the OrderManager instead of the field. A
                        // non-blank apt/suite value is put before the full address, as in "4B, "
                        // followed by the full address.
                        if (OrderManager.getOrderManagerInstance().getOrderType() == OrderType.ORDER_TYPE_DELIVERY &&
                                OrderManager.getOrderManagerInstance().getFullAddress() != null) {
                            if (OrderManager.getOrderManagerInstance().getAptSuite() != null && !OrderManager.getOrderManagerInstance().getAptSuite().trim().equalsIgnoreCase("")) {
                                deliveryAddressTextView.setText(OrderManager.getOrderManagerInstance().getAptSuite() + ", " +
                                        OrderManager.getOrderManagerInstance().getFullAddress());
                            } else {
                                deliveryAddressTextView.setText(OrderManager.getOrderManagerInstance().getFullAddress());
                            }
                        } else {
                            // The address comes from the order's DeliveryInfo in the OrderManager.
                            Address deliveryAddress = deliveryInfo.getDeliveryAddress();
                            // Joins the five DeliveryInfo address parts with ", " by string
                            // concatenation, so a null part appears as the text "null".
                            deliveryAddressTextView.setText(
                                    deliveryAddress.getStreet1() + ", "
                                            + deliveryAddress.getStreet2() + ", "
                                            + deliveryAddress.getCity() + ", "
                                            + deliveryAddress.getState() + ", "
                                            + deliveryAddress.getPostalCode()
                            );
                        }

                        // The delivery message takes the order number, the "MM/dd" date and the
                        // ready time; without an order number it takes only the date and time.
                        if (OrderManager.getOrderManagerInstance().getOrderNumber() != null) {
                            // The argument order must match the placeholders in the string
                            // resource: order number, the order's "MM/dd", then the ready time.
                            textMessageTimingInformation += String.format(getResources().getString(R.string.order_delivery_time_message_text), OrderManager.getOrderManagerInstance().getOrderNumber(), dateAsString, getItemDisplayTitle(orderTime, true));
                        } else {
                            // Build text without an order number
                            textMessageTimingInformation += String.format(getResources().getString(R.string.order_delivery_time_message_text_without_order_number), dateAsString, getItemDisplayTitle(orderTime, true));
                        }
                        // In the DEFAULT view only delivery orders show the delivery address, and
                        // their status view gets the delivery status.
                        deliveryAddressTextView.setVisibility(View.VISIBLE);
                        orderStatusTextViewNew.setText(getString(R.string.order_deliver_status));
                    } else {
                        // The store's title is the default name; the first display-info entry's
                        // title replaces it when that list is non-empty.
                        String storeName = OrderManager.getOrderManagerInstance().getSelectedStore().getTitle();
                        if (OrderManager.getOrderManagerInstance().getSelectedStore().getDisplayInfo() != null &&
                                OrderManager.getOrderManagerInstance().getSelectedStore().getDisplayInfo().size() > 0) {
                            storeName = OrderManager.getOrderManagerInstance().getSelectedStore().getDisplayInfo().get(0).getTitle();
                        }
                        if (OrderManager.getOrderManagerInstance().getOrderNumber() != null) {
                            // The pickup message takes the order number, store name, "MM/dd" date
                            // and ready time, in that order; without an order number the first
                            // argument is dropped.
                            textMessageTimingInformation += String.format(getResources().getString(R.string.order_pickup_time_message_text), OrderManager.getOrderManagerInstance().getOrderNumber(), storeName, dateAsString, getItemDisplayTitle(orderTime, true));
                        } else {
                            // Build text without an order number
                            textMessageTimingInformation += String.format(getResources().getString(R.string.order_pickup_time_message_text_without_order_number), storeName, dateAsString, getItemDisplayTitle(orderTime, true));
                        }
                        // Hides the collection info label even if the pickup branch above made it
                        // visible, and shows the store address in its place.
                        collectionInfoTextViewNew.setVisibility(View.GONE);
                        storeAddressTextView.setVisibility(View.VISIBLE);
                        orderStatusTextViewNew.setText(getString(R.string.order_pickup_status));
                    }
                    // The formatted string is rendered as HTML, so markup in the string resources
                    // takes effect in this view.
                    readyTimeTextViewNew.setText(Html.fromHtml(textMessageTimingInformation));
                }
            } else if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().getOrderConfirmationViewType().equals(IBrandProperties.OrderConfirmationViewType.LEGACY)) {
                // The LEGACY style swaps the visible container and then writes to the plain,
                // non-"New" views.
                defaultLayout.setVisibility(View.GONE);
                legacyLayout.setVisibility(View.VISIBLE);
                String orderDeliveryInstruction;
                if (orderType == OrderType.ORDER_TYPE_DELIVERY) {
                    orderDeliveryInstruction = OrderManager.getOrderManagerInstance().getOrderOptionDeliveryInstructions();
                } else {
                    orderDeliveryInstruction = OrderManager.getOrderManagerInstance().getOrderOptionPickupInstructions();
                }
                if ((orderDeliveryInstruction != null) && (!orderDeliveryInstruction.isEmpty())) {
                    // Same instruction logic as the DEFAULT branch, but written to the legacy
                    // instruction view.
                    TextView orderOptionDesc = findViewById(R.id.order_option_info_legacy);
                    CommonUtils.setTextViewStyle(this.getApplicationContext(), orderOptionDesc, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
                    orderOptionDesc.setText(orderDeliveryInstruction);
                    orderOptionDesc.setVisibility(View.VISIBLE);
                }
                if (OrderManager.getOrderManagerInstance().getRequestedFulFillTime() != null) {
                    String orderTime = OrderManager.getOrderManagerInstance().getOrderFulfillTime();
                    if (orderTime == null || orderTime.equals("")) {
                        orderTime = OrderManager.getOrderManagerInstance().getRequestedFulFillTime();
                    }
                    // Same ASAP rule as the DEFAULT branch, shown on the legacy ASAP view.
                    if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isASAPMessageRequiredForOrderConfirmation()) {
                        if (orderType == OrderType.ORDER_TYPE_DELIVERY) {
                            if (OrderManager.getOrderManagerInstance().getDeliveryTime() == null) {
                                readyTimeAsapTextView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (OrderManager.getOrderManagerInstance().getPickupTime() == null) {
                                readyTimeAsapTextView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    String textMessageTimingInformation = "";
                    if (orderType == OrderType.ORDER_TYPE_DELIVERY) {
                        if (OrderManager.getOrderManagerInstance().getOrderNumber() != null) {
                            // Unlike the default view's "MM/dd", the order's date here is in
                            // "dd-MMM-yyyy" form, run through orderReadyDateFormat.
                            textMessageTimingInformation += String.format(getResources().getString(R.string.order_delivery_time_message_text), OrderManager.getOrderManagerInstance().getOrderNumber(), orderReadyDateFormat(getItemDisplayTitle(orderTime, false)), getItemDisplayTitle(orderTime, true));
                        } else {
                            // Build text without an order number
                            textMessageTimingInformation += String.format(getResources().getString(R.string.order_delivery_time_message_text_without_order_number), orderReadyDateFormat(getItemDisplayTitle(orderTime, false)), getItemDisplayTitle(orderTime, true));
                        }
                        // Only the status text changes here; unlike the DEFAULT branch, no
                        // delivery address is shown.
                        orderStatusTextView.setText(getString(R.string.order_deliver_status));
                    } else {
                        String storeName = OrderManager.getOrderManagerInstance().getSelectedStore().getTitle();
                        if (OrderManager.getOrderManagerInstance().getSelectedStore().getDisplayInfo() != null &&
                                OrderManager.getOrderManagerInstance().getSelectedStore().getDisplayInfo().size() > 0) {
                            storeName = OrderManager.getOrderManagerInstance().getSelectedStore().getDisplayInfo().get(0).getTitle();
                        }
                        if (OrderManager.getOrderManagerInstance().getOrderNumber() != null) {
                            textMessageTimingInformation += String.format(getResources().getString(R.string.order_pickup_time_message_text), OrderManager.getOrderManagerInstance().getOrderNumber(), storeName, orderReadyDateFormat(getItemDisplayTitle(orderTime, false)), getItemDisplayTitle(orderTime, true));
                        } else {
                            // Build text without an order number
                            textMessageTimingInformation += String.format(getResources().getString(R.string.order_pickup_time_message_text_without_order_number), storeName, orderReadyDateFormat(getItemDisplayTitle(orderTime, false)), getItemDisplayTitle(orderTime, true));
                        }
                        orderStatusTextView.setText(getString(R.string.order_pickup_status));
                    }
                    // Legacy timing text is rendered as HTML, as in the DEFAULT view.
                    readyTimeTextView.setText(Html.fromHtml(textMessageTimingInformation));
                }
            }
        } else {
            // Without the pickup location, the screen shows only a ready-time label and the
            // order's date in "dd-MMM-yyyy" form, or the ASAP string when the time is empty. The
            // view type still decides which of the two date views is filled.
            if (OrderManager.getOrderManagerInstance().getRequestedFulFillTime() != null) {
                if (orderType == OrderType.ORDER_TYPE_DELIVERY) {
                    readyTimeTextView.setText(getResources().getString(R.string.order_delivery_ready_time_text));
                } else {
                    readyTimeTextView.setText(getResources().getString(R.string.order_ready_time_text));
                }
                // Same precedence as above: the fulfilment time, otherwise the requested time.
                String orderTime = OrderManager.getOrderManagerInstance().getOrderFulfillTime();
                if (orderTime == null || orderTime.equals("")) {
                    orderTime = OrderManager.getOrderManagerInstance().getRequestedFulFillTime();
                }
                if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().getOrderConfirmationViewType().equals(IBrandProperties.OrderConfirmationViewType.DEFAULT)) {
                    dateAndTimeTextViewNew.setText(getItemDisplayTitle(orderTime, false));
                    dateAndTimeTextViewNew.setVisibility(View.VISIBLE);
                } else {
                    dateAndTimeTextView.setText(getItemDisplayTitle(orderTime, false));
                    dateAndTimeTextView.setVisibility(View.VISIBLE);
                }
            }
        }

        // Done Button
        Button doneButton = findViewById(R.id.activity_order_confirmation_done_button);
        // Both done buttons do the same thing: clear the order, navigate to a start screen, then
        // send a "refresh_request" broadcast through LocalBroadcastManager. The broadcast stays
        // inside the process and goes only to receivers registered for that action.
        CommonUtils.setTextViewStyle(this, doneButton, TextViewUtils.TextViewTypes.BUTTON);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v(TAG, "Done Button Clicked.");
                // The OrderManager is cleared and finish() is called before the broadcast is sent;
                // the handler still goes on to send it.
                closeConfirmationScreen();
                Intent refreshAccountSummaryScreenIntent = new Intent().setAction("refresh_request");
                LocalBroadcastManager.getInstance(OrderConfirmationActivity.this).sendBroadcast(refreshAccountSummaryScreenIntent);
            }
        });
        // Done Button
        Button doneButtonNew = findViewById(R.id.activity_order_confirmation_done_button_new);
        // The second done button comes from the "New" id set and has the same handler as the
        // first.
        CommonUtils.setTextViewStyle(this, doneButtonNew, TextViewUtils.TextViewTypes.BUTTON);
        doneButtonNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v(TAG, "Done Button Clicked.");
                closeConfirmationScreen();
                Intent refreshAccountSummaryScreenIntent = new Intent().setAction("refresh_request");
                LocalBroadcastManager.getInstance(OrderConfirmationActivity.this).sendBroadcast(refreshAccountSummaryScreenIntent);
            }
        });
        // The back image button clears the order and navigates like the done buttons but sends no
        // refresh broadcast.
        ImageButton backImageButton = findViewById(R.id.action_bar_back_image_button);
        backImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v(TAG, "Close Button Clicked.");
                closeConfirmationScreen();
            }
        });
    }

    /**
     * Builds the address line of the selected store.
     */
    private String getStorePickupAddress() {
        // Builds "street, city" text for the selected store and returns an empty string when there
        // is no selected store or address. Null parts are joined as the literal "null" and then
        // removed by the replace chain. The ".," replacement also drops a period before a comma:
        // street1 "A." with street2 "B" becomes "A,  B".
        String address = "";
        if (OrderManager.getOrderManagerInstance().getSelectedStore() != null &&
                OrderManager.getOrderManagerInstance().getSelectedStore().getAddress() != null) {
            String streetAddress = "";
            if (OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getStreetAddress1() == null ||
                    OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getStreetAddress1().equals("")) {
                // When street1 is blank, street2 alone is used; String.valueOf turns a null
                // street2 into "null", which the replace chain below removes.
                streetAddress = String.valueOf(OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getStreetAddress2());
            } else {
                if (OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getStreetAddress2() != null &&
                        !OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getStreetAddress2().equals("")) {
                    streetAddress = OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getStreetAddress1() + ",  " + OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getStreetAddress2();
                } else {
                    streetAddress = OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getStreetAddress1();
                }
            }
            // Removes every "null" substring, then collapses ",,", ",  ," and ".," into a single
            // comma.
            streetAddress = streetAddress.replace("null", "").replace(",,", ",").replace(",  ,", ",").replace(".,", ",");
            String cityAddress = "";
            if (OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getCity() == null ||
                    OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getCity().equals("")) {
                // With no city, the result is region and postal code joined by ",  "; missing
                // parts become "null" and are stripped below.
                cityAddress = OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getRegion() + ",  " + OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getPostalCode();
            } else {
                if (OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getRegion() != null &&
                        !OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getRegion().equals("")) {
                    if (OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getPostalCode() != null &&
                            !OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getPostalCode().equals("")) {
                        if (OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getCity().equals("") &&
                                OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getRegion().equals("")) {
                            cityAddress = OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getPostalCode();
                        } else if (OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getCity().equals("") &&
                                OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getPostalCode().equals("")) {
                            cityAddress = OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getRegion();
                        } else if (OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getRegion().equals("") &&
                                OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getPostalCode().equals("")) {
                            cityAddress = OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getCity();
                        } else {
                            // With city, region and postal code all present the result is "City,
                            // Region  Postal", with double spaces as written.
                            cityAddress = OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getCity() + ",  " + OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getRegion() + "  " + OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getPostalCode();
                        }
                    } else {
                        // A missing postal code gives "City,  Region"; a missing region gives
                        // "City,  Postal", and a null postal code is stripped by the replace chain
                        // to leave "City,  ".
                        cityAddress = OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getCity() + ",  " + OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getRegion();
                    }
                } else {
                    cityAddress = OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getCity() + ",  " + OrderManager.getOrderManagerInstance().getSelectedStore().getAddress().getPostalCode();
                }
            }
            cityAddress = cityAddress.replace("null", "").replace(",,", ",").replace(",  ,", ",").replace(".,", ",");
            // A single ", " joins the two parts even when one of them ended up empty.
            address = streetAddress + ", " + cityAddress;
        }
        return address;
    }

    /**
     * Method to close the confirmation activity and redirect to home screen
     */
    private void closeConfirmationScreen() {
        // Clears the shared order state before leaving, so any order data this screen still needs
        // must be read before this call.
        OrderManager.getOrderManagerInstance().clearInstance();
        goToStarterActivity();
    }

    /**
     * Method to go to starter activity and redirect to home screen
     */
    private void goToStarterActivity() {
        // Return to starter screen
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isConfigurableStoreAvailable()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, StarterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Every activity start from this screen, including the navigation in goToStarterActivity,
     * plays the CommonUtils up transition right after the start.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        CommonUtils.makeScreenUpTransitionAnimation(OrderConfirmationActivity.this);
    }

    /**
     * Same transition for starts that expect a result.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        CommonUtils.makeScreenUpTransitionAnimation(OrderConfirmationActivity.this);
    }

    /**
     * The system back key only finishes this screen; unlike the back image button, it neither
     * clears the OrderManager nor opens a start screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Every finish, including the one in goToStarterActivity, plays the CommonUtils back
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        CommonUtils.makeScreenBackTransitionAnimation(OrderConfirmationActivity.this);
    }

    /**
     * When the brand flag is set, rearranges a "dd-MMM-yyyy" string to "MMM - dd" and drops the
     * year, so "05-Mar-" followed by the year becomes "Mar - 05". The input must contain at least
     * one '-'. When the flag is off the input is returned unchanged.
     */
    private String orderReadyDateFormat(String displayDate) {
        String convertedDate = "";
        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isOrderReadyDateFormat()) {
            String[] dateParts = displayDate.split("-");
            convertedDate = dateParts[1] + " - " + dateParts[0];
        } else {
            convertedDate = displayDate;
        }
        return convertedDate;
    }
}
