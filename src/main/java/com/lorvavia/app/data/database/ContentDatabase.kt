/*
 * Declares the Room database for states, questions, guides and the question-state-guide link
 * table, all reached through a single ContentDataDao.
 */
package com.lorvavia.app.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.lorvavia.app.data.database.content.dao.ContentDataDao
import com.lorvavia.app.data.database.content.entity.DbGuide
import com.lorvavia.app.data.database.content.entity.DbQuestion
import com.lorvavia.app.data.database.content.entity.DbQuestionStateGuideRef
import com.lorvavia.app.data.database.content.entity.DbState

/**
 * Must match Delegate(1) in ContentDatabase_Impl; no migrations are declared for this database.
 */
const val CONTENT_DATABASE_VERSION = 1

@Database(
  entities = [
    DbState::class,
    DbQuestion::class,
    DbGuide::class,
    DbQuestionStateGuideRef::class,
  ],
  version = CONTENT_DATABASE_VERSION,
)
abstract class ContentDatabase : RoomDatabase() {

  abstract fun contentDataDao(): ContentDataDao
}
