/*
 * Reads the full HTML of a page once it finishes loading and uses that snapshot to choose a
 * script. If the markup mentions a see-more button class, the script expands the list by clicking
 * buttons before it sends the HTML. Otherwise it sends the current HTML at once. Both paths
 * deliver the HTML through window.AndroidInterface.sendHtml, never through the script callback.
 * The page therefore needs an object bound under that name with a sendHtml method.
 */
package imdb.scrape

import com.dorvobex.imdbscrapper.web.AdvancedWebView
import com.dorvobex.imdbscrapper.web.PageFinishedListener

    /**
     * Each handler drives the single web view passed to it.
     */
    internal class WebPageHandler(private val webView: AdvancedWebView) : PageFinishedListener {

        /**
         * The url argument is ignored. Each call reads the document as it stands at that moment.
         */
        override fun onPageFinished(url: String?) {
            webView.evaluateJavascript(
                "(function() { return document.documentElement.outerHTML; })();"
            ) { htmlContent ->
                handleHtml(webView, htmlContent)
            }

        }

        companion object {
            /**
             * The html string is only tested for a substring. Each script queries the live page
             * again rather than parsing this snapshot.
             */
            fun handleHtml(webView: AdvancedWebView, html: String) {
                // Timing example: if three buttons remain after the first click and each click
                // removes its button, scrollToTarget runs at 5, 7, 9 and 11 s. The HTML is sent on
                // the fourth call, about 11 s after the script starts. Counting uses the long
                // class selector, while the click loop matches any element with the
                // ipc-see-more__button class.
                if (html.contains("ipc-see-more__button")) {
                    // Clicks the second matching button and waits 5 s. It then scrolls to and clicks the
                    // next see-more button every 2 s until none is left, and only then sends the HTML.
                    // With fewer than two matches, the HTML is sent at once.
                    webView.evaluateJavascript(
                        """
(function () {
    var elements = document.querySelectorAll(
        '.ipc-btn.ipc-btn--single-padding.ipc-btn--center-align-content.ipc-btn--default-height.ipc-btn--core-base.ipc-btn--theme-base.ipc-btn--button-radius.ipc-btn--on-accent2.ipc-text-button.ipc-see-more__button'
    );
    if (elements.length > 1) {
        elements[1].click(); // Clicks the second element

        setTimeout(function () {
            function scrollToTarget() {
                const targetElement = document.querySelector('.ipc-see-more__button');
                if (targetElement) {
                    targetElement.scrollIntoView({ behavior: 'smooth' });
                    targetElement.click();
                    setTimeout(scrollToTarget, 2000);
                } else {
                    var htmlContent = document.documentElement.outerHTML; // Get the full HTML
                    window.AndroidInterface.sendHtml(htmlContent);
                }
            }

            scrollToTarget();

            // Uncomment if needed for additional scrolling logic

        //    var totalHeight = document.body.scrollHeight;
        //    var viewHeight = window.innerHeight;
        //    var isScrolling = false;

        //    function checkScroll() {
        //        totalHeight = document.body.scrollHeight;
        //        viewHeight = window.innerHeight;
        //        var scrollPosition = window.scrollY;
        //        if (scrollPosition + viewHeight < totalHeight) {
        //            isScrolling = true;
        //            window.scrollTo(0, totalHeight);
        //            setTimeout(checkScroll, 2000);
        //        } else {
        //            isScrolling = false;
        //            setTimeout(function () {
        //                var htmlContent = document.documentElement.outerHTML; // Get the full HTML
        //                window.AndroidInterface.sendHtml(htmlContent);
        //            }, 1000);
        //        }
        //    }
        //    checkScroll();
            
            // Alternative delay for sending HTML content
            
        //    setTimeout(function () {
        //        var htmlContent = document.documentElement.outerHTML; // Get the full HTML
        //        window.AndroidInterface.sendHtml(htmlContent);
        //    }, 5000); // Give some time to ensure scroll is complete
            
        }, 5000);
    } else {
        window.AndroidInterface.sendHtml(document.documentElement.outerHTML);
    }
})();
                                     """
                    ) {
                        // The page sends its HTML through AndroidInterface; the script result is unused.
                    }
                } else {
                    // The HTML is read again when the script runs instead of reusing the html
                    // argument, so it reflects the page at send time.
                    webView.evaluateJavascript(
                        """
                    (function() {
                            var htmlContent = document.documentElement.outerHTML;
                            window.AndroidInterface.sendHtml(htmlContent);
                    })();
                    """
                    ) {
                        // The page sends its HTML through AndroidInterface; the script result is unused.
                    }
                }
            }
        }
    }
