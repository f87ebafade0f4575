package com.sylato.country;

public class Country {
}
