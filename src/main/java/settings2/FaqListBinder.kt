/*
 * Rebuilds the container's children from two parallel string arrays, appending a question view and
 * then its answer view for each index. Each question's click listener holds its own answer view,
 * so a tap toggles only that answer.
 */
package settings2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brarivia.brarivia.R

/**
 * Fills the FAQ screen: one question cell per entry of the faq_questions array, each followed by
 * its answer from faq_answers (same position), hidden until the question is tapped.
 */
class FaqListBinder {

    fun bind(container: ViewGroup) {
        val resources = container.resources
        val questions = resources.getStringArray(R.array.faq_questions)
        val answers = resources.getStringArray(R.array.faq_answers)
        val inflater = LayoutInflater.from(container.context)
        // Cleared first, so binding twice does not duplicate the cells.
        container.removeAllViews()
        questions.forEachIndexed { index, question ->
            val questionView = inflater.inflate(R.layout.cell_faq_question, container, false) as TextView
            val answerView = inflater.inflate(R.layout.cell_faq_answer, container, false) as TextView
            questionView.text = question
            // A question with no answer at its index gets an empty answer. Answers beyond the
            // number of questions are never shown.
            answerView.text = answers.getOrNull(index).orEmpty()
            answerView.visibility = View.GONE
            // Each tap on a question shows or hides its answer.
            questionView.setOnClickListener {
                answerView.visibility = if (answerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            container.addView(questionView)
            container.addView(answerView)
        }
    }
}
