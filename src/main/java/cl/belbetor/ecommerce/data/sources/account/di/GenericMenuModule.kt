/*
 * Hilt binding so that a request for GenericMenuMapper, as in GenericMenuRepository, gets
 * GenericMenuMapperImpl.
 */
package cl.belbetor.ecommerce.data.sources.account.di

import cl.belbetor.ecommerce.data.sources.account.mapper.GenericMenuMapper
import cl.belbetor.ecommerce.data.sources.account.mapper.GenericMenuMapperImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class GenericMenuModule {

    @Binds
    abstract fun bindGenericMenuMapper(mapper: GenericMenuMapperImpl): GenericMenuMapper
}
