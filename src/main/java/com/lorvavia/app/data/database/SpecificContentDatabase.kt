/*
 * Abstract RoomDatabase subclass offering one accessor, specificContentDataDao, to reach its
 * SpecificContentDataDao.
 */
package com.lorvavia.app.data.database

import androidx.room.RoomDatabase
import com.lorvavia.app.data.database.specific.content.dao.SpecificContentDataDao

abstract class SpecificContentDatabase : RoomDatabase() {

  abstract fun specificContentDataDao(): SpecificContentDataDao
}
