/*
 * Checks the exercise results imported from OpenNLPExercises against its shared text, comparing
 * sentence splitting with the OpenNLP facade and fixing the expected token counts, noun compounds,
 * ambiguous tags and POS trigram links.
 */
package com.ibm.s4cl.exercises.graded.solutions

import org.scalatest.FunSuite
import OpenNLPExercises._

class OpenNLPExercisesTest extends FunSuite {

  test("Ex 2: the sentences of pnp.txt, with token spans into the whole text") {
    // The exercise must split exactly as the facade does on the whole text, so its sentence spans
    // line up with OpenNLP.getSentences.
    assert(sentences.map(_.sentence) === OpenNLP.getSentences(text))
    assert(sentences.last.tokens.map(getTokenAsString) === List("Good", "."))
  }

  test("Ex 3: every sentence with its number of tokens, in text order") {
    val counts = getSentencesByTokenCount()
    assert(counts.size === 13)
    // The second span starts at 21, one past the end of the first at 20.
    assert(counts.take(2) === List((Span(0, 20), 5), (Span(21, 63), 9)))
  }

  test("Ex 4: noun-noun compounds, NNP and NNS included") {
    // Spans index the whole text, not the sentence: "Table" is 0–5 and "tennis" 6–12 after one
    // space.
    assert(getNounNounCompounds().head === ((Span(0, 5), Span(6, 12))))
    val compounds = getNounNounCompounds().map { case (s1, s2) => (s1.getCoveredText(text), s2.getCoveredText(text)) }
    assert(compounds === List(("Table", "tennis"), ("club", "meeting"), ("Mr.", "Bennet"), ("tennis", "balls"),
      ("village", "hall"), ("garden", "party")))
  }

  test("Ex 5: only lower-cased tokens seen with several tags, capitalised ones merged in") {
    assert(getTokensWithMultiplePos() === Map("table" -> Set("NN", "VB")))
  }

  test("Ex 6: POS trigrams lead to the trigrams one token later, none past a sentence's end") {
    val graph = getPosTrigramsWithCorrespondingTokens()
    assert(graph(("NN", "NN", "VBZ")) === Set(("NN", "VBZ", "NN")))
    assert(graph(("DT", "NN", "IN")) === Set(("NN", "IN", "NN"), ("NN", "IN", "DT")))
    // graph(...) throws on a missing key, so a sentence-final trigram must still be present,
    // mapped to an empty set.
    assert(graph(("NN", "NN", ".")) === Set())
  }
}
