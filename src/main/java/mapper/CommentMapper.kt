/*
 * Copies the title, the general, negative and positive text, and the language of a review comment
 * into the domain Comment; a null input gives a Comment whose fields are all null.
 */
package mapper

import com.brarivia.brarivia.data.domain.review.Comment
import com.brarivia.brarivia.data.model.review.Review

class CommentMapper {
    fun map(from: Review.Comment?) = Comment(
        title = from?.title,
        general = from?.general,
        negative = from?.negative,
        positive = from?.positive,
        language = from?.language
    )
}
