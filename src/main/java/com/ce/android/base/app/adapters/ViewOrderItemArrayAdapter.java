/*
 * Builds one list row per OrderItem in an order or cart view. Each call to getView fills a
 * recycled or newly inflated row with the item's first discount, small image, title, price,
 * quantity and option lines, and hooks the remove, edit and instructions taps to an optional
 * listener. Integer money amounts are divided by 1000.0 and shown with two decimals. Each
 * top-level option gets its own TextView. Its nested options are flattened into one HTML string by
 * the recursive getAllSubItemOptionsText, which shares the depth field optionsTitleCounter with
 * getSubOptionOfferText so offer lines indent to match their option.
 */
package com.ce.android.base.app.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.AppConfigs;
import com.ce.android.base.app.util.cache.ImageRefreshTimeManager;
import com.ce.sdk.domain.mobilelist.DisplayInfo;
import com.ce.sdk.domain.order.OrderDiscount;
import com.ce.sdk.domain.order.OrderItem;
import com.ce.sdk.domain.order.OrderSubItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ViewOrderItemArrayAdapter extends ArrayAdapter <OrderItem> {


    /**
     * Optional receiver for row taps; every click handler checks it for null, so taps do nothing
     * until setViewOrderItemAdapterListener is called.
     */
    private ViewOrderItemAdapterListener viewOrderItemAdapterListener = null;

    /**
     * The same list handed to the superclass; getCount and getItem read this reference directly
     * rather than the ArrayAdapter's own copy of the data.
     */
    private List<OrderItem> orderItems;
    private Context context = null;

    public ViewOrderItemArrayAdapter(Context context, List<OrderItem> orderItems) {
        super(context, 0, orderItems);
        this.context = context;
        this.orderItems = orderItems;
        // Resets the shared ImageRefreshTimeManager singleton each time a new adapter is built.
        ImageRefreshTimeManager.getInstance().reset();
    }

    public void setViewOrderItemAdapterListener (ViewOrderItemAdapterListener viewOrderItemAdapterListener) {
        this.viewOrderItemAdapterListener = viewOrderItemAdapterListener;
    }

    /**
     * Rebinds every view in the row on each call, because a recycled row still holds the previous
     * item's text, visibility and click targets.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        //inflate view orderItemview
        final OrderItem orderItem = getItem(position);

        View returnedView = view;
        // The layout is picked only when inflating; a recycled row keeps whichever layout it was
        // inflated with, whether the theme name is "CARD" (case-insensitive) or anything else.
        if (view == null) {
            // No recycled view, so it needs to be inflated.
            if (IncentivioAplication.getIncentivioAplicationInstance()
                    .getBrand().getAppTheme().name()
                    .equalsIgnoreCase("CARD")) {
                returnedView = LayoutInflater.from(context).inflate(
                        R.layout.order_cart_order_item_card, viewGroup,
                        false);
            } else {
                returnedView = LayoutInflater.from(context).inflate(
                        R.layout.order_cart_order_item, viewGroup,
                        false);
            }
        }
        //get image view
        final ImageView itemImageView = returnedView.findViewById(R.id.item_image);
        View divider = returnedView.findViewById(R.id.divider);
        RelativeLayout appliedOfferLayout = returnedView.findViewById(R.id.applied_offer_layout);
        TextView appliedOfferItemTitle = returnedView.findViewById(R.id.applied_offer_item_title);
        CommonUtils.setTextViewStyle(context, appliedOfferItemTitle, TextViewUtils.TextViewTypes.LABELS);
        TextView reducedPrice = returnedView.findViewById(R.id.reduced_price);
        CommonUtils.setTextViewStyle(context, reducedPrice, TextViewUtils.TextViewTypes.PRICE);
        // Only the first discount is shown, and it also hides the divider. For example,
        // appliedDiscount 1500 gives 1.5, which displays as "($1.50)".
        if(orderItem.getItemDiscounts()!=null && !orderItem.getItemDiscounts().isEmpty() && orderItem.getItemDiscounts().get(0)!=null) {
            appliedOfferItemTitle.setText(orderItem.getItemDiscounts().get(0).getDescription());
            double val = orderItem.getItemDiscounts().get(0).getAppliedDiscount() / 1000.0;
            reducedPrice.setText("($"+CommonUtils.getLocale("#0.00").format(val)+")");
            appliedOfferLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        }else {
            appliedOfferLayout.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        }
        final DisplayInfo displayInfo = orderItem.getDisplayInfo();
        boolean hasSmallImage = false;
        // The image shows only when the first entry of the small-image list exists; hasSmallImage
        // is read again at the end to decide whether to hide the options scroll view.
        if (displayInfo != null && displayInfo.getSmallImage() != null && displayInfo.getSmallImage().size()>0 &&
                displayInfo.getSmallImage().get(0) != null) {

            itemImageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(CommonUtils.generateImageUri(displayInfo.getSmallImage().get(0)),itemImageView);

            hasSmallImage = true;
        } else {
            itemImageView.setVisibility(View.GONE);
        }

        TextView txtOrderItemTitle = returnedView.findViewById(R.id.order_cart_order_item_title);
        CommonUtils.setTextViewStyle(context, txtOrderItemTitle, TextViewUtils.TextViewTypes.TITLE);
        txtOrderItemTitle.setAllCaps(CommonUtils.isUpperCaseTitlesEnabled());
        txtOrderItemTitle.setText(displayInfo != null ? displayInfo.getTitle() : null);

        LinearLayout orderItemSubItemListLayout = returnedView.findViewById(R.id.order_item_sub_list);
        // A recycled row still holds the option lines of the item it showed before.
        orderItemSubItemListLayout.removeAllViews();

        TextView itemPriceTv = returnedView.findViewById(R.id.item_price);

        // Uses the pre-discount subtotal when it is above zero, otherwise the unit price. For
        // example, a subtotal of 25980 becomes 25.98 and shows as "$25.98". The unit-price
        // fallback is not multiplied by the quantity.
        double orderItemPrice = 0.0;
        if(orderItem.getItemTotal() != null && orderItem.getItemTotal().getPreDiscountSubtotal() > 0) {
            orderItemPrice = orderItem.getItemTotal().getPreDiscountSubtotal() / 1000.0;
        }else {
            orderItemPrice = orderItem.getUnitPrice() / 1000.0;
        }
        CommonUtils.setTextViewStyle(context, itemPriceTv,TextViewUtils.TextViewTypes.PRICE);
        itemPriceTv.setText("$" + String.format(CommonUtils.getLocale() , "%.2f", orderItemPrice));

        TextView txtQuantityValue = returnedView.findViewById(R.id.lbl_quantity);
        txtQuantityValue.setText(String.valueOf(orderItem.getQuantity()));
        // The spoken description is the string resource followed directly by the quantity number,
        // with no separator added here.
        txtQuantityValue.setContentDescription(
                context.getString(R.string.accessibility_order_item_detail_current_quantity) + orderItem.getQuantity());

        ImageView imageViewRemove = returnedView.findViewById(R.id.img_remove);
        // A new listener is set on each bind, so a recycled row's button reports the item now
        // shown in it rather than the earlier one.
        imageViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewOrderItemAdapterListener != null) {
                    viewOrderItemAdapterListener.onDeleteButtonClicked(orderItem);
                }
            }
        });

        TextView txtEdit= returnedView.findViewById(R.id.lbl_edit) ;
        CommonUtils.setTextViewStyle(context, txtEdit,TextViewUtils.TextViewTypes.LABELS);
        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewOrderItemAdapterListener != null) {
                    viewOrderItemAdapterListener.onEditButtonClicked(orderItem);
                }
            }
        });

        ImageView imgViewInstructions = returnedView.findViewById(R.id.lbl_instructions_image);
        // Only the instructions icon's visibility depends on the app config; its click listener
        // below is attached in both cases.
        if(AppConfigs.showItemInstructions()) {
            imgViewInstructions.setVisibility(View.VISIBLE);
        }else{
            imgViewInstructions.setVisibility(View.GONE);
        }

        imgViewInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewOrderItemAdapterListener != null) {
                    viewOrderItemAdapterListener.onInstructionsClicked(orderItem);
                }
            }
        });
        ScrollView subItemsScrollView = returnedView.findViewById(R.id.order_item_sub_scroll_view);
        // A null options list skips all option rendering, while an empty list still shows the
        // scroll view with no lines in it.
        if (orderItem.getOptions() != null) {

            subItemsScrollView.setVisibility(View.VISIBLE);

            ArrayList<OrderSubItem> subItemList = (ArrayList<OrderSubItem>) orderItem.getOptions();

            int subItemListSize = subItemList.size();
            if(subItemListSize > 0) {

                // Asks the list's parent not to intercept touches, so the nested ScrollView can
                // scroll inside the row. Returning false lets the ScrollView still handle the
                // event itself.
                subItemsScrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                });


            }


            // Each top-level option becomes one TextView in the sub-item layout, which was emptied
            // above.
            for(int i=0; i<subItemListSize; i++) {

                final OrderSubItem subItem   = subItemList.get(i);
                String orderItemName = "- "+subItem.getDisplayInfoTitle();
                String price = "";
                String offer ="";
                //Toppings has prices
                if(subItem.getUnitPrice() > 0) {
                    // A unit price of 750 yields 0.75, so the text becomes " (+0.75)". Options
                    // with a price of zero or less get no price text.
                    double val = subItem.getUnitPrice() / 1000.0;
                    price = " (+"+CommonUtils.getLocale("#0.00").format(val)+")";
                }
                //Toppings with offers
               if(subItem.getItemDiscounts()!=null && !subItem.getItemDiscounts().isEmpty()){
                   // Only the first discount of the option is used. It renders as the discount
                   // label followed by " (-x.xx)".
                   double val = subItem.getItemDiscounts().get(0).getAppliedDiscount() / 1000.0;

                   String discount = CommonUtils.getLocale("#0.00").format(val);
                   offer = context.getString(R.string.order_summery_item_options_discount_text)+" (-"+discount+")";
                }

               /*
                * If SubItem have a option list
                */
                if(subItem.getOptions()!=null && subItem.getOptions().size()>0){

                    // At this point optionsTitleCounter is at its resting value, because the
                    // recursion restores it after every nested call. Nested lines therefore start
                    // at the first indent level.
                    String subItemOptionText = getAllSubItemOptionsText(subItem.getOptions());

                    TextView tv = new TextView(context);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getInteger(R.integer.view_cart_item_toppings_text_size));
                    tv.setTextColor(context.getResources().getColor(R.color.sub_text_color));
                    CommonUtils.setTextViewStyle(context, tv,TextViewUtils.TextViewTypes.LABELS);
                    orderItemSubItemListLayout.addView(tv);
                    // The 50-character limit counts the "- " prefix. A longer name is cut to its
                    // first 50 characters plus "... ", and the whole string is parsed by
                    // Html.fromHtml, so the <br> tags in the option and offer text become line
                    // breaks.
                    if(orderItemName.length()>50)
                        tv.setText(Html.fromHtml(orderItemName.substring(0,50) + "... "+price + getSubOptionOfferText(offer)+subItemOptionText));
                    else
                        tv.setText(Html.fromHtml(orderItemName + " "+price +  getSubOptionOfferText(offer)+subItemOptionText));

                }  else {
                    // Lines without nested options get the SHORT_DESCRIPTION style, while lines
                    // with nested options get LABELS.
                    TextView tv = new TextView(context);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getInteger(R.integer.view_cart_item_toppings_text_size));
                    if(orderItemName.length()>50)
                        tv.setText(Html.fromHtml(orderItemName.substring(0,50) + "... "+price + getSubOptionOfferText(offer)));
                    else
                        tv.setText(Html.fromHtml(orderItemName + " "+price + getSubOptionOfferText(offer)));
                    tv.setTextColor(context.getResources().getColor(R.color.sub_text_color));
                    CommonUtils.setTextViewStyle(context, tv,TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
                    orderItemSubItemListLayout.addView(tv);
                }
            }
        }else {
            // With no options, the scroll view is hidden only when no image was shown. If an image
            // was shown, the view keeps the visibility left from its last bind.
            if(!hasSmallImage) {
                subItemsScrollView.setVisibility(View.GONE);
            }
        }
        return returnedView;

    }


    /**
     * Returns an empty offer unchanged, so callers can append the result without checking it.
     * Otherwise it starts a new line indented by one em space per depth level plus one. Depth 0
     * gives one em space, and depth 4 or more gives five. The font color is the int returned by
     * getColor, written in decimal.
     */
    private String getSubOptionOfferText(String offer) {
        if (offer.isEmpty()) {
            return offer;
        }
        if (optionsTitleCounter == 0) {
            return "<Br>&emsp;<font color=" + context.getResources().getColor(R.color.applied_offer_color) + ">- " + offer + "</font>";
        } else if (optionsTitleCounter == 1) {
            return "<Br>&emsp;&emsp;<font color=" + context.getResources().getColor(R.color.applied_offer_color) + ">- " + offer + "</font>";
        } else if (optionsTitleCounter == 2) {
            return "<Br>&emsp;&emsp;&emsp;<font color=" + context.getResources().getColor(R.color.applied_offer_color) + ">- " + offer + "</font>";
        } else if (optionsTitleCounter == 3) {
            return "<Br>&emsp;&emsp;&emsp;&emsp;<font color=" + context.getResources().getColor(R.color.applied_offer_color) + ">- " + offer + "</font>";
        }
        return "<Br>&emsp;&emsp;&emsp;&emsp;&emsp;<font color=" + context.getResources().getColor(R.color.applied_offer_color) + ">- " + offer + "</font>";
    }

    /**
     * Picks the indent for nested option lines and offer text. getAllSubItemOptionsText increments
     * it before recursing and steps it back by one after the recursive call.
     */
    private int optionsTitleCounter;
    /**
     * Builds the HTML for a list of options and, through recursion, all their descendants. Each
     * option adds a bullet line indented by tabs according to optionsTitleCounter, up to five tabs
     * from depth 4 on. For example, option A with child B at depth 0 gives "<br>\t • A", then
     * depth rises to 1 for "<br>\t\t • B", then falls back to 0.
     */
    private String getAllSubItemOptionsText(List<OrderSubItem> subItemList) {
        int subItemListSize = subItemList.size();
        String optionsText="";
        for(int i=0; i<subItemListSize; i++) {
            final OrderSubItem orderSubItem   = subItemList.get(i);
            String offer ="";
            String price = "";
            //Toppings has prices
           if(orderSubItem.getUnitPrice() > 0) {
                double val = orderSubItem.getUnitPrice() / 1000.0;
                price = " (+"+CommonUtils.getLocale("#0.00").format(val)+")";

           }
            //Toppings with offers
            if(orderSubItem.getItemDiscounts()!=null && !orderSubItem.getItemDiscounts().isEmpty()){
                double val = orderSubItem.getItemDiscounts().get(0).getAppliedDiscount() / 1000.0;

                String discount = CommonUtils.getLocale("#0.00").format(val);
                offer = context.getString(R.string.order_summery_item_options_discount_text)+" (-"+discount+")";
            }

            // The indent for this line and for its offer text both come from the same counter
            // value, so an offer sits under its own option.
            if (optionsTitleCounter == 0) {
                optionsText = optionsText + "<br>\t \u2022 " +orderSubItem.getDisplayInfoTitle()+price+getSubOptionOfferText(offer);
            } else if (optionsTitleCounter == 1) {
                optionsText = optionsText + "<br>\t\t \u2022 " +orderSubItem.getDisplayInfoTitle()+price+getSubOptionOfferText(offer);
            } else if (optionsTitleCounter == 2) {
                optionsText = optionsText + "<br>\t\t\t \u2022 " +orderSubItem.getDisplayInfoTitle()+price+getSubOptionOfferText(offer);
            } else if (optionsTitleCounter == 3) {
                optionsText = optionsText + "<br>\t\t\t\t \u2022 " +orderSubItem.getDisplayInfoTitle()+price+getSubOptionOfferText(offer);
            } else {
                optionsText = optionsText + "<br>\t\t\t\t\t \u2022 " +orderSubItem.getDisplayInfoTitle()+price+getSubOptionOfferText(offer);
            }

            // Options with a null or empty child list end the recursion here.
            if (orderSubItem.getOptions() != null && !orderSubItem.getOptions().isEmpty()) {

                // The increment and decrement must bracket the recursive call. If they did not,
                // later siblings and the next getView call would be indented at the wrong depth.
                optionsTitleCounter++;
                optionsText = optionsText + getAllSubItemOptionsText(orderSubItem.getOptions());
                optionsTitleCounter--;

            }
        }
        return optionsText;

    }

    /**
     * Callbacks from a row's remove, edit and instructions controls; each receives the OrderItem
     * bound to that row when it was last drawn.
     */
    public interface ViewOrderItemAdapterListener {

        void onDeleteButtonClicked(OrderItem orderItem);

        void onEditButtonClicked(OrderItem orderItem);

        void onInstructionsClicked(OrderItem orderItem);
    }


    /**
     * The count follows the kept list, so its size at layout time decides how many rows are
     * requested.
     */
    @Override
    public int getCount() {
        return orderItems.size();
    }

    @Override
    public OrderItem getItem(int position) {
        return orderItems.get(position);
    }

    /**
     * The row position is used as the id.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }
}
