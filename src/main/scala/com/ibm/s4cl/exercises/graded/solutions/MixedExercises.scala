package com.ibm.s4cl.exercises.graded.solutions

import scala.annotation.tailrec

object MixedExercises {

  /**
   * Returns the number of elements of the given list.
   */
  def listSize(list : List[_]) : Int = {
    @tailrec
    def addSize(list : List[_], size : Int) : Int = list match {
      case Nil          => size
      case head :: tail => addSize(tail, size + 1)
    }
    addSize(list, 0)
  }

  /**
   * Returns the two-argument function that calls f with its two arguments switched.
   */
  def switchArgs[A, B, C](f : (A, B) => C) : (B, A) => C = (b, a) => f(a, b)
}
