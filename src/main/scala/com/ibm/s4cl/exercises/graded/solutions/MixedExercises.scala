package com.ibm.s4cl.exercises.graded.solutions

object MixedExercises {

  /**
   * Returns the number of elements of the given list.
   */
  def listSize(list : List[_]) : Int = list match {
    case Nil          => 0
    // The addition runs after the recursive call returns, so each element adds one stack frame.
    case head :: tail => 1 + listSize(tail)
  }
}
