/*
 * ScalaTest checks for MixedExercises: listSize on short and very long lists, and switchArgs
 * reversing the parameter order of a two-argument function.
 */
package com.ibm.s4cl.exercises.graded.solutions

import org.scalatest.FunSuite

class MixedExercisesTest extends FunSuite {

  test("Compute the size of a list tail-recursively") {
    val list1: List[String] = List("a", "b", "c")
    val list2: List[Int] = List(1, 2, 3, 4, 5)

    // The two lists hold different element types; both are accepted because listSize takes
    // List[_].
    assert(MixedExercises.listSize(list1) === 3)
    assert(MixedExercises.listSize(list2) === 5)
    // A million elements would overflow the stack unless listSize runs without deep recursion.
    assert(MixedExercises.listSize(List.fill(1000000)(0)) === 1000000)
  }

  test("Switch arguments to a two-argument function.") {

    def charAt(s: String, pos: Int): Char = s.charAt(pos)

    val switched = MixedExercises.switchArgs(charAt)
    // switched(1, "abc") calls charAt("abc", 1), giving 'b'.
    assert(switched(1, "abc") === 'b')
    assert(switched(0, "xy") === 'x')
  }

}
