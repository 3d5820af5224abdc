CREATE DATABASE IF NOT EXISTS codechecker;
CREATE USER IF NOT EXISTS 'codechecker'@'localhost' IDENTIFIED BY 'codechecker';
GRANT ALL ON codechecker.* TO 'codechecker'@'localhost';
USE codechecker;
CREATE TABLE IF NOT EXISTS codes (code VARCHAR(8) BINARY PRIMARY KEY, type INT NOT NULL);
