#!/usr/bin/env python3
"""Build the packaged Room databases from their SQL sources.

Usage: python3 scripts/make_databases.py <sql_dir> <out_dir>

Every <sql_dir>/<name>.sql becomes <out_dir>/<name>.db (an existing file is replaced). Each SQL file
holds the DDL of its *_Impl.createAllTables, the room_master_table row and PRAGMA user_version.
"""
import pathlib
import sqlite3
import sys


def build(sql_file: pathlib.Path, db_file: pathlib.Path) -> None:
    for stale in (db_file, db_file.with_name(db_file.name + "-journal")):
        stale.unlink(missing_ok=True)
    conn = sqlite3.connect(db_file)
    try:
        conn.executescript(sql_file.read_text(encoding="utf-8"))
        conn.commit()
        conn.execute("VACUUM")
    finally:
        conn.close()


def main(argv: list) -> int:
    if len(argv) != 3:
        print(__doc__.strip().splitlines()[2], file=sys.stderr)
        return 2
    sql_dir, out_dir = pathlib.Path(argv[1]), pathlib.Path(argv[2])
    sql_files = sorted(sql_dir.glob("*.sql"))
    if not sql_files:
        print(f"no .sql files in {sql_dir}", file=sys.stderr)
        return 1
    out_dir.mkdir(parents=True, exist_ok=True)
    for sql_file in sql_files:
        db_file = out_dir / (sql_file.stem + ".db")
        build(sql_file, db_file)
        print(f"{sql_file} -> {db_file}")
    return 0


if __name__ == "__main__":
    sys.exit(main(sys.argv))
