// Stand-in for about-libraries' Library: a library's name and licence text.
package com.mikepenz.aboutlibraries.entity

class Library(val name: String, val license: String)
