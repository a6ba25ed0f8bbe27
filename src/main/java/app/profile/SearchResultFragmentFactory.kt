/*
 * Static entry point that creates SearchResultFragment2; the factory itself cannot be
 * instantiated.
 */
package app.profile

class SearchResultFragmentFactory private constructor() {

    companion object {
        @JvmStatic
        fun newInstance() = SearchResultFragment2()
    }
}
