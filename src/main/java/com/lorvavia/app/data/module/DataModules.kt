/*
 * Three empty marker classes; none of them declares a member.
 */
package com.lorvavia.app.data.module

/** Module slots of the application component; the databases they bind are AppComponent's providers. */
class ContentModule

class HistoryModule

class SpecificContentModule
