package com.ibm.s4cl.exercises.graded.solutions

import opennlp.tools.sentdetect.SentenceDetectorME
import opennlp.tools.sentdetect.SentenceModel
import scala.io.Source
import opennlp.tools.tokenize.TokenizerME
import opennlp.tools.tokenize.TokenizerModel
import opennlp.tools.postag.POSTaggerME
import opennlp.tools.postag.POSModel

/**
 * Represents a span of the input text with start (inclusive) and end (exclusive) offset.
 * Note that this is very similar to but a little simpler than opennlp.tools.util.Span.
 * opennlp.tools.util.Span also features getCoveredText() which given an input string
 * returns the covered substring.
 */
case class Span(start: Int, end: Int) {
  /**
   * Offsets must lie within the given text with start <= end, or substring throws.
   */
  def getCoveredText(text: String): String = text.substring(this.start, this.end)
}

case class PosToken(span: Span, pos: String)

/**
 * A facade to OpenNLP.
 */
object OpenNLP {

  /**
   * The models load once, when the OpenNLP object is first accessed.
   */
  val sentenceSegmenter = new SentenceDetectorME(new SentenceModel(getClass.getResourceAsStream("/opennlp/en-sent.bin")))
  
  val tokenizer = new TokenizerME(new TokenizerModel(getClass.getResourceAsStream("/opennlp/en-token.bin")))
  
  val posTagger = new POSTaggerME(new POSModel(getClass.getResourceAsStream("/opennlp/en-pos-maxent.bin")))
  
  private def openNlpSpanToScalaSpan(openNlpSpan: opennlp.tools.util.Span) = Span(openNlpSpan.getStart, openNlpSpan.getEnd)
  
  /**
   * Returns the sentences of the given text.
   */
  def getSentences(text: String): List[Span] =
    sentenceSegmenter.sentPosDetect(text).map(openNlpSpanToScalaSpan).toList
    
  /**
   * Returns the part-of-speech tags for the given sentence.
   */
  def getPosTags(text: String, tokens: List[Span]): List[String] = {
    // The tagger returns one tag per token in the same order, which the zip in main relies on.
    posTagger.tag(tokens.map(_.getCoveredText(text)).toArray).toList
  }
    
  /**
   * Tokenizes a sentence and returns spans.
   */
  def getTokens(text: String): List[Span] =
    tokenizer.tokenizePos(text).map(openNlpSpanToScalaSpan).toList
  
  /**
   * For testing purposes.
   */
  def main(args: Array[String]) {
    val dataIS = getClass.getResourceAsStream("/pnp.txt")
    val text = Source.fromInputStream(dataIS).mkString
    val sentences = getSentences(text)
    sentences.take(10).foreach { s => 
      val sText = s.getCoveredText(text)
      // These offsets are relative to sText, not the whole text, so they must be resolved against
      // sText.
      val tokens = getTokens(sText)
      val posTags = getPosTags(sText, tokens)
      val posTokens = tokens.zip(posTags)
      println(sText)      
      posTokens.foreach{ case (span: Span, pos: String) => println(span.getCoveredText(sText) + ", " + pos)}
    }
  } 
}
