package com.ibm.s4cl.exercises.graded.solutions

  /**
   * A sentence span together with its POS-tagged tokens
   */
case class SentenceWithTokens(sentence: Span, tokens: List[PosToken])
