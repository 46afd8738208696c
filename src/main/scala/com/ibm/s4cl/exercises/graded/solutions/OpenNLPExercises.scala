package com.ibm.s4cl.exercises.graded.solutions

import scala.io.Source

/**
 * Every member reads from text, which is loaded once when the object is first accessed. If that
 * load throws, the JVM reports the failure as an ExceptionInInitializerError, and later accesses
 * of the object fail as well.
 */
object OpenNLPExercises {

  /*
   * The text is loaded from the classpath resource /pnp.txt, using the
   * getClass.getResourceAsStream mechanism.
   */

  val text = {
    // The leading slash resolves the name from the classpath root, not from this package. If the
    // resource is missing, getResourceAsStream returns null rather than throwing, so the failure
    // only appears on the next line when the stream is read.
    val is = getClass.getResourceAsStream("/pnp.txt")
    // The whole resource is read into one String using the implicit default Codec, so the result
    // can depend on the platform charset. Every Span offset used with getCoveredText counts chars
    // in this decoded string. For example, Span(0, 5) covers its first five chars. Any change to
    // how the text is decoded or normalized here would shift the spans relative to the raw text.
    Source.fromInputStream(is).mkString
  }

  /**
   * Extracting a token's String
   *
   * Ex: 1
   *
   * We start easy: We defined the PosToken type as a combination of a span and
   * part-of-speech tag. For a Span, the method getCoveredText(text: String)
   * returns the raw string in text that corresponds to that span, i.e. such
   * that s.getCoveredText(doc) gives you the text of span s.
   *
   * The method getTokenAsString below looks up the raw text corresponding to a
   * token in text.
   */
  def getTokenAsString(token: PosToken): String = token.span.getCoveredText(text)

  /*
   * All sentences
   *
   * Ex: 2
   *
   * The sentences of the text, kept in a data structure of type
   * SentenceWithTokens, so that for a sentence s: SentenceWithTokens,
   * s.sentence is the sentence Span, and s.tokens is the list of PosTokens
   * (span and POS tag) of that sentence. Token spans are offsets into text.
   */
  val sentences: List[SentenceWithTokens] = for (s <- OpenNLP.getSentences(text)) yield {
    val sText = s.getCoveredText(text)
    val tokens = OpenNLP.getTokens(sText)
    val posTokens = for ((span, pos) <- tokens.zip(OpenNLP.getPosTags(sText, tokens)))
      yield PosToken(Span(s.start + span.start, s.start + span.end), pos)
    SentenceWithTokens(s, posTokens)
  }

  /**
   * Getting sentences by token count
   *
   * Ex: 3
   *
   * Your should write a function that returns a list of all the sentences in the
   * text, along with the number of tokens in each sentence.
   *
   * Input: Nothing, but assume that sentences: List[SentenceWithTokens] is
   * defined as above, containing all sentences and their tokens for the text.
   * See the type signature below.
   *
   * Return: A list of pairs (s, n), where s is a sentence (as a Span) and n is
   * the number of tokens in that sentence.
   *
   * Note that we are not asking for the actual text of the sentence, just for
   * the span. After all, a Span is a begin-end pair of integers, which is small
   * compared to the sentence itself.
   */
  def getSentencesByTokenCount(): List[(Span, Int)] =
    for (s <- sentences) yield (s.sentence, s.tokens.size)

  /**
   * Collecting all noun-noun compounds
   *
   * Ex: 4
   *
   * You should write a function that returns all consecutive pairs of tokens
   * (t1, t2) where both t1 and t2 are tagged as nouns, i.e., their POS tags
   * begin with "NN". The classical example is "table tennis".
   *
   * We only want compounds that appear inside a sentence; pairs of nouns that
   * appear across sentence boundaries don't count. You can assume the existence
   * of the sentences data structure.
   *
   * To clarify the desired output format: if the text contains the sentence
   * "Table tennis is fun." (with standard tokenization handling of the final
   * period), then the sublist of the answer that corresponded to this sentence
   * would be List((Span(0, 5), Span(6, 12))).
   *
   * Hint: List comprehensions are a good tool. You might also want to check out
   * the methods sliding and zip on List.
   */
  def getNounNounCompounds(): List[(Span, Span)] =
    for {
      s <- sentences
      (t1, t2) <- s.tokens.zip(s.tokens.drop(1))
      if t1.pos.startsWith("NN") && t2.pos.startsWith("NN")
    } yield (t1.span, t2.span)

  /**
   * Tokens with multiple POS tags
   *
   * Ex: 5
   *
   * Next, we wish to find tokens that can take on two different parts of speech,
   * depending on context. For example, "Table tennis" vs. "they table the
   * motion".
   *
   * We start with handling tokens in uppercase letters vs. lowercase letters. In
   * the example above, we made the distinction by using upper-case in the
   * example "Table tennis". But in general, when discovering tokens with several
   * POS tags, we want to treat everything as lowercase, so as not to miss e.g.
   * "Table tennis" because it happens to occur at the start of a sentence.
   *
   * Hint: List comprehensions are not the right tool here; we are dealing with a
   * Map and not with a List. Maybe google Scala Map groupBy.
   *
   * Input: Nothing, but assume the existence of the sentences:
   * List[SentenceWithTokens] as above.
   *
   * Return: A map from lowercase strings to their POS tags. The POS tags must
   * occur as a set (no duplicates), allowing us to see any POS tag a lowercase
   * string might have.
   *
   * Note that in this exercise, we are actually doing a computation directly on
   * the strings, instead of using the spans to pull relevant bits out of the
   * text: we have to go from token to String to process the token case.
   */

  def getTokensWithMultiplePos(): Map[String, Set[String]] =
    sentences.flatMap(_.tokens)
      .groupBy(t => getTokenAsString(t).toLowerCase)
      .map { case (string, tokens) => (string, tokens.map(_.pos).toSet) }
      .filter { case (_, posTags) => posTags.size > 1 }

  /**
   * POS trigrams and their tokens
   *
   * Ex: 6
   *
   * In its version of POS tagging, the Penn treebank has the following
   * categories for verb forms: VB (base form), VBD (past
   * tense), VBG (gerund/present participle), VBN (past participle), VBP
   * (non-third person singular present), and VBZ (third person singular
   * present).
   *
   * We define a POS trigram to be a sequence of three consecutive tokens with
   * POS tags; for instance "went to school" would be a POS trigram with tags
   * VBD, TO, NN.
   *
   * You should write a function that returns all POS trigrams as the vertices in
   * a directed graph, where there is an edge from trigram t1 to trigram t2 if t1
   * describes three tokens in a sentence, and t2 describes the three tokens
   * starting from the token after t1. For example
   *
   * ("he", "PRP"), ("was", "VBD"), ("sleeping", "VBG") -> (("was", "VBD"),
   * ("sleeping", "VBG"), ("all", "DT")),
   *
   * which in terms of POS tags is
   *
   * PRP VBD VBG -> VBD VBG DT .
   *
   * Return: a map from POS tag triples to sets of POS tag triples.
   *
   * For a trigram t1 = ((str1, pos1), (str2, pos2), (str3, pos3)), the
   * key in the map should be (pos1,pos2,pos3).
   *
   * For a list of objects l_1,l_2,l_3,... in a sentence, the trigram starting in
   * l_i is ((str_i, pos_i), (str_i+1, pos_i+1), (str_i+2, pos_i+2)), where
   * pos_i, str_i are the POS tag and the string of the token l_i.
   *
   * Duplicates are eliminated by using sets.
   */
  def getPosTrigramsWithCorrespondingTokens(): Map[(String, String, String), Set[(String, String, String)]] = {
    val trigramsWithNext = for {
      s <- sentences
      trigrams = s.tokens.map(_.pos).sliding(3).collect { case List(pos1, pos2, pos3) => (pos1, pos2, pos3) }.toList
      (trigram, next) <- trigrams.zip(trigrams.drop(1).map(Some(_)) :+ None)
    } yield (trigram, next)
    trigramsWithNext.groupBy(_._1).map { case (trigram, pairs) => (trigram, pairs.flatMap(_._2).toSet) }
  }
}
