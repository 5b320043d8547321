/*
 * The home screen shows an optional help icon, an optional link to the location screen, and, when
 * animation is enabled, a timed photo slideshow with caption images. The slideshow uses two
 * stacked ImageViews. Every 4000 ms, bannerTimer loads the next photo into whichever view was not
 * shown last, animates it, swaps the caption, and advances the counters. 1500 ms after each swap,
 * timerWorker clears the photo from the other view. onDestroyView removes both pending runnables.
 */
package com.ce.android.base.app.fragment;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;

import java.util.Vector;

/**
 * To display home screen.
 */
public 	class HomeFragment extends BaseFragment {

	ImageView slideOne;
	ImageView slideTwo;
	ImageView bannerTextOne;
	ImageView bannerTextTwo;
	ImageView lastSlide;
	/**
	 * Both lists hold four drawables, set in onCreate; the slideshow takes its index modulo
	 * imageIds.size() for both.
	 */
	Vector<Integer> imageIds;
	Vector<Integer> bannerIds;
	/**
	 * Incremented once per swap; the next photo is (count + 1) % 4, so the first swap (count 0)
	 * shows index 1 and the fourth (count 3) wraps back to index 0.
	 */
	int count = 0;
	int bannerCount=0;
	/**
	 * Separate handlers let each runnable be posted and removed on its own.
	 */
	private Handler transparencyHandler = new Handler();
	private Handler timerHandler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageIds = new Vector<Integer>();
		bannerIds=new Vector<Integer>();
		bannerIds.add(R.drawable.ic_cap_1);
		bannerIds.add(R.drawable.ic_cap_2);
		bannerIds.add(R.drawable.ic_cap_3);
		bannerIds.add(R.drawable.ic_cap_4);
		imageIds.add(R.drawable.sign_in_bg);
		imageIds.add(R.drawable.ic_photo2);
		imageIds.add(R.drawable.ic_photo3);
		imageIds.add(R.drawable.ic_photo4);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_fragment_layout, container, false);
		slideOne=view.findViewById(R.id.slide_one);
		slideTwo=view.findViewById(R.id.slide_two);
		bannerTextOne=view.findViewById(R.id.banner_one);
		bannerTextTwo=view.findViewById(R.id.banner_two);
		if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isHelpEnable()) {
			final ImageView question=view.findViewById(R.id.img_help_question);
			question.setContentDescription(getString(R.string.accessibility_help));
			// The help icon is offered only when the language code is EN; for any other language
			// it is hidden.
			if(IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode().equalsIgnoreCase("EN")){

				if (question != null) {
					// On first launch the icon is hidden, the first-launch flag is recorded, and
					// the help dialog opens at once; the close listener shows the icon again.
					if (CommonUtils.isFirstLaunch(getActivity())) {
						question.setVisibility(View.GONE);
						CommonUtils.setFirstLaunch(getActivity());
						final FragmentManager fragmentManager = getFragmentManager();
						final HelpDialogFragment helpDialog = new HelpDialogFragment();
						helpDialog.show(fragmentManager, "fragment_edit_name");
						helpDialog.setHelpViewCloseListener(new HelpDialogFragment.HelpViewCloseListener() {

							@Override
							public void onHelpViewCloseListener() {
								question.setVisibility(View.VISIBLE);
							}

						});
					}else{
						question.setVisibility(View.VISIBLE);
					}
					question.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							final FragmentManager fragmentManager = getFragmentManager();
							final HelpDialogFragment helpDialog = new HelpDialogFragment();
							helpDialog.show(fragmentManager, "fragment_edit_name");
							// The icon stays invisible while the dialog is open and comes back
							// through the close listener.
							question.setVisibility(View.INVISIBLE);
							helpDialog.setHelpViewCloseListener(new HelpDialogFragment.HelpViewCloseListener() {

								@Override
								public void onHelpViewCloseListener() {
									question.setVisibility(View.VISIBLE);
								}

							});						
						}
					});
				}
			}
			else{
				question.setVisibility(View.GONE);
			}
		}
		if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isHomeScreenViewLocationLinkEnabled()) {
			RelativeLayout linkToLocation = view.findViewById(R.id.home_fragment_location_link_relative_layout);
			linkToLocation.setVisibility(View.VISIBLE);
			final TextView linkToLocationScreenTextView = view.findViewById(R.id.home_fragment_link_to_location);
			linkToLocationScreenTextView.setText(getResources().getString(R.string.fragment_home_view_location_link_text));
			CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), linkToLocationScreenTextView, TextViewUtils.TextViewTypes.LINKS);
			linkToLocationScreenTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Spannable spannable = Spannable.Factory.getInstance().newSpannable(Html.fromHtml(getString(R.string.fragment_home_view_location_link_text)));
					CharacterStyle cs = new BackgroundColorSpan(0xFF00A3CC); // This is the new background color
					spannable.setSpan(cs, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					linkToLocationScreenTextView.setText(spannable);
					// After one tap the link shows a highlight and stops accepting clicks before
					// it asks for the location screen.
					linkToLocationScreenTextView.setClickable(false);

					if (baseFragmentStatusListener != null) {
						baseFragmentStatusListener.requestLoadFragment(BaseFragment.LinkType.LOAD_LOCATION);
					}
				}
			});
		}

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// With animation off, a static background is shown, both captions are hidden, and no timer
		// is ever posted.
		if(IncentivioAplication.getIncentivioAplicationInstance().isEnableHomeScreenAnimation()){
			slideOne.setImageResource(imageIds.get(0));
			slideOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
			bannerTextOne.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.banner_slide_left));
			// lastSlide records which view holds the current photo; bannerTimer always fills the
			// other view.
			lastSlide = slideOne;
			timerHandler.postDelayed(bannerTimer, 4000);
			bannerTextTwo.setVisibility(View.INVISIBLE);
			}
		else{
			slideOne.setImageResource(R.drawable.app_bg);
			bannerTextOne.setVisibility(View.GONE);
			bannerTextTwo.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroyView() {
		// Removing both callbacks before the views go away stops the runnables from touching views
		// that no longer exist.
		timerHandler.removeCallbacks(bannerTimer);
		transparencyHandler.removeCallbacks(timerWorker);
		super.onDestroyView();
	}

	/**
	 * Runs 1500 ms after a swap; by then bannerTimer has already updated lastSlide, so the view
	 * cleared here is the one not being shown.
	 */
	private Runnable timerWorker = new Runnable() {
		@Override
		@SuppressLint("ResourceAsColor")
		public void run() {
			if (lastSlide == slideOne) {
				slideTwo.setBackgroundColor(getResources().getColor(R.color.transparent));
				slideTwo.setImageResource(0);

			} else {
				slideOne.setBackgroundColor(getResources().getColor(R.color.transparent));
				slideOne.setImageResource(0);

			}
		}
	};

	private Runnable bannerTimer = new Runnable() {

		@Override
		public void run() {

			if (lastSlide == slideOne) {
				// When the fragment is detached the swap is skipped, but the counters still
				// advance and both runnables are posted again.
				if (getActivity() != null) {
					slideTwo.setImageResource(0);
					slideTwo.setImageResource(imageIds.get((count + 1) % imageIds.size()));
					slideTwo.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.home_fade_out));
					lastSlide = slideTwo;
					// bannerCount advances together with count, so each caption uses the same
					// index as the photo shown with it.
					bannerTextOne.setImageResource(bannerIds.get((bannerCount + 1) % imageIds.size()));
					bannerTextTwo.setVisibility(View.INVISIBLE);
					bannerTextOne.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.banner_slide_left));
					bannerTextOne.setVisibility(View.VISIBLE);
				}
			} else {

				if (getActivity() != null) {
					slideOne.setImageResource(0);
					slideOne.setImageResource(imageIds.get((count + 1) % imageIds.size()));
					slideOne.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.home_fade_in));
					lastSlide = slideOne;
					bannerTextTwo.setImageResource(bannerIds.get((bannerCount + 1) % imageIds.size()));
					bannerTextOne.setVisibility(View.INVISIBLE);
					bannerTextTwo.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.banner_slide_right));
					bannerTextTwo.setVisibility(View.VISIBLE);
				}
			}
			count += 1;
			bannerCount+=1;
			transparencyHandler.postDelayed(timerWorker, 1500);
			// Reposting itself keeps the slideshow going until onDestroyView removes it.
			timerHandler.postDelayed(bannerTimer, 4000);
		}
	};

}
