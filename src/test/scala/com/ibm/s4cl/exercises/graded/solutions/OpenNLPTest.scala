/*
 * Runs the OpenNLP facade on a two-sentence text, then captures and checks what main prints.
 */
package com.ibm.s4cl.exercises.graded.solutions

import org.scalatest.FunSuite

class OpenNLPTest extends FunSuite {

  test("Split, tokenize and tag a text through the facade") {
    val text = "Table tennis is fun. We play it."
    val sentences = OpenNLP.getSentences(text)
    assert(sentences.map(_.getCoveredText(text)) === List("Table tennis is fun.", "We play it."))
    // Tokens are found in the sentence string, so their spans are offsets into sText and not into
    // text.
    val sText = sentences(1).getCoveredText(text)
    val tokens = OpenNLP.getTokens(sText)
    assert(tokens.map(_.getCoveredText(sText)) === List("We", "play", "it", "."))
    assert(OpenNLP.getPosTags(sText, tokens).size === tokens.size)
  }

  test("main prints the first ten sentences of pnp.txt, each followed by its tagged tokens") {
    val out = new java.io.ByteArrayOutputStream
    // Console.withOut sends main's printed output into the buffer.
    Console.withOut(out)(OpenNLP.main(Array()))
    val lines = out.toString.linesIterator.toList
    assert(lines.take(6) === List("Table tennis is fun.", "Table, NN", "tennis, NN", "is, VBZ", "fun, NN", "., ."))
    // Token lines read "token, tag"; the test takes the 10 lines without ", " to be the sentences.
    assert(lines.count(!_.contains(", ")) === 10)
  }
}
