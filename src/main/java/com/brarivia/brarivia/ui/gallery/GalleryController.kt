/*
 * Drives the full-screen photo pager. The init block attaches PhotoPagerAdapter and a listener
 * that rewrites the counter text on each page change. bind stores the offer, stay dates and guest
 * counts before it hands over the photo list. The adapter reads those stored fields only when it
 * builds the extra end page. Assigning photos triggers notifyDataSetChanged, so the fields must be
 * set first. The pager holds one page per photo plus an end page, or no pages when there are no
 * photos.
 */
package com.brarivia.brarivia.ui.gallery

import app.analytics.TextFormatter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brarivia.brarivia.model.search.Offer
import app.databinding.FullScreenImageBinding
import app.presentation.PriceAndAvailability
import java.util.Date
import kotlin.properties.Delegates

class GalleryController(
    private val binding: FullScreenImageBinding,
    fragmentManager: FragmentManager
) {

    private var offer: Offer? = null
    private var priceAndAvailability: PriceAndAvailability? = null
    private var checkIn: Date? = null
    private var checkOut: Date? = null
    // two adults until bind() provides the real count
    private var adultCount = 2
    private var childrenCount = 0
    private var childrenAges: String? = null
    private val pagerAdapter = PhotoPagerAdapter(fragmentManager)

    init {
        with(binding.imagePager) {
            adapter = pagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    // The counter text is built from the zero-based position and the total page
                    // count, and that total includes the end page.
                    binding.counterText.text = TextFormatter.formatPageFraction(position, pagerAdapter.count)
                }
            })
        }
    }

    fun bind(
        offer: Offer,
        priceAndAvailability: PriceAndAvailability?,
        position: Int,
        checkIn: Date?,
        checkOut: Date?,
        adultCount: Int,
        childrenCount: Int,
        childrenAges: String?,
        photos: List<Offer.Photo>?
    ) {
        this.offer = offer
        this.checkIn = checkIn
        this.checkOut = checkOut
        this.adultCount = adultCount
        this.childrenCount = childrenCount
        this.childrenAges = childrenAges
        this.priceAndAvailability = priceAndAvailability
        // A null list becomes an empty list, and the assignment refreshes the pager through the
        // observable delegate.
        pagerAdapter.photos = photos.orEmpty()
        // With 3 photos the count is 4, so position 3 opens the end page and position 4 is
        // ignored, which leaves the current page unchanged.
        if (position < pagerAdapter.count) {
            binding.imagePager.currentItem = position
        }
        // The counter is also written here, so it is correct even when no page-selected callback
        // runs.
        binding.counterText.text = TextFormatter.formatPageFraction(binding.imagePager.currentItem, pagerAdapter.count)
    }

    /**
     * With this behaviour only the page on screen is resumed, and the other live pages stay at
     * most started.
     */
    inner class PhotoPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Each assignment calls notifyDataSetChanged, even when the same list is assigned again.
         */
        var photos: List<Offer.Photo> by Delegates.observable(emptyList()) { _, _, _ ->
            notifyDataSetChanged()
        }

        /**
         * With 3 photos, positions 0 to 2 give FullImageFragment pages and position 3 gives the
         * end page, which receives photos[2].
         */
        override fun getItem(position: Int): Fragment {
            return if (position >= photos.size)
                EndOfPhotosFragment.newInstance(photos.last(), offer, priceAndAvailability, checkIn, checkOut, adultCount, childrenCount, childrenAges)
            else
                FullImageFragment.newInstance(photos[position])
        }

        override fun getCount(): Int {
            // Returning 0 for an empty list means getItem is never asked for the end page, where
            // last() would throw on an empty list.
            if (photos.isEmpty()) {
                return 0
            }
            return photos.size + 1
        }
    }
}
